package com.zenravel.customer.android.presentation.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ByteWidgetsDrawableWrapperClosure3x6x1x1(private val refContent: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(contentDescription: ConstrainScope) =
        contentDescription.run {
            top.linkTo(refContent.top)
            bottom.linkTo(refContent.bottom)
            end.linkTo(parent.end)
        }
}

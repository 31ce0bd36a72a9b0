package com.zenravel.customer.android.presentation.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ByteWidgetsDrawableWrapperClosure3x5x1x1(private val refContent: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(contentDescription: ConstrainScope) =
        contentDescription.run {
            bottom.linkTo(parent.bottom)
            start.linkTo(refContent.start)
            end.linkTo(refContent.end)
        }
}

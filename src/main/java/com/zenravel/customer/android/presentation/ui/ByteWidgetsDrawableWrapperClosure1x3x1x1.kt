package com.zenravel.customer.android.presentation.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ByteWidgetsDrawableWrapperClosure1x3x1x1(private val refContent: ConstrainedLayoutReference) :
    Function1<ConstrainScope, kotlin.Unit> {

    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(parent.top)
            start.linkTo(refContent.start)
            end.linkTo(refContent.end)
        }
    }
}

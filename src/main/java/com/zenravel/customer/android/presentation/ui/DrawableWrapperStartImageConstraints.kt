/*
 * Pins the start resource image to the parent's start and centres it vertically on the content by
 * linking its top and bottom to the content's.
 */
package com.zenravel.customer.android.presentation.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DrawableWrapperStartImageConstraints(private val refContent: ConstrainedLayoutReference) :
    Function1<ConstrainScope, kotlin.Unit> {

    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(refContent.top)
            bottom.linkTo(refContent.bottom)
            start.linkTo(parent.start)
        }
    }
}

/*
 * Applies the same links as the top-icon block, written as a Function1 with a Unit-returning body:
 * top to the parent's top, and start and end to the referenced content.
 */
package com.zenravel.customer.android.presentation.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DrawableWrapperTopImageConstraints(private val refContent: ConstrainedLayoutReference) :
    Function1<ConstrainScope, kotlin.Unit> {

    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(parent.top)
            start.linkTo(refContent.start)
            end.linkTo(refContent.end)
        }
    }
}

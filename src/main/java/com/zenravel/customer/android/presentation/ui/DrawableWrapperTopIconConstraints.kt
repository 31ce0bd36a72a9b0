/*
 * ConstraintLayout constraint block that pins an element to the parent's top and centers it
 * horizontally across the referenced content by linking its start and end.
 */
package com.zenravel.customer.android.presentation.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DrawableWrapperTopIconConstraints(private val refContent: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) =
        constrainScope.run {
            top.linkTo(parent.top)
            start.linkTo(refContent.start)
            end.linkTo(refContent.end)
        }
}

/*
 * Places an element 10 dp below the referenced image and stretches its horizontal links between
 * the parent's edges with 10 dp margins, which centers it horizontally.
 */
package com.zenravel.customer.android.presentation.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class UnderDevelopmentUiTextConstraints(private val image: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) =
        constrainScope.run {
            top.linkTo(image.bottom, 10.dp)
            start.linkTo(parent.start, 10.dp)
            end.linkTo(parent.end, 10.dp)
        }
}

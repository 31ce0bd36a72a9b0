/*
 * Centers an element in its parent: horizontally through its start and end links, and vertically
 * between top and bottom with a 20 dp margin on each side.
 */
package com.zenravel.customer.android.presentation.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object UnderDevelopmentUiImageConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) =
        constrainScope.run {
            top.linkTo(parent.top, 20.dp)
            bottom.linkTo(parent.bottom, 20.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
}

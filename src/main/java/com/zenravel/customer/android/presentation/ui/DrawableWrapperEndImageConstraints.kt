/*
 * Pins the end resource image to the parent's end and centres it vertically by linking its top and
 * bottom to the content's.
 */
package com.zenravel.customer.android.presentation.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DrawableWrapperEndImageConstraints(
    private val refContent: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) =
        constrainScope.run {
            top.linkTo(refContent.top)
            bottom.linkTo(refContent.bottom)
            end.linkTo(parent.end)
        }
}

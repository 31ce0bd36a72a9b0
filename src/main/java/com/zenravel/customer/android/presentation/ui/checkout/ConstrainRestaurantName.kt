/*
 * Positions a composable to the right of the restaurant image, separated by the medium margin, and
 * vertically between the parent's top and the image's bottom.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainRestaurantName(
    private val ivRestaurant: ConstrainedLayoutReference,
    private val marginMedium: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            start.linkTo(ivRestaurant.end, margin = marginMedium)
            top.linkTo(parent.top)
            // With both top and bottom linked and no bias set, the item is centered in that
            // vertical span.
            bottom.linkTo(ivRestaurant.bottom)
        }
    }
}

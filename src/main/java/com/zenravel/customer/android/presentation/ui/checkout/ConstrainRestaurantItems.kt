/*
 * Places a composable directly below the restaurant-name reference, separated by the small margin,
 * with its start edge aligned to the parent's start.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainRestaurantItems(
    private val tvRestaurantName: ConstrainedLayoutReference,
    private val marginSmall: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            // No bottom link is set, so nothing constrains the item's lower edge.
            top.linkTo(tvRestaurantName.bottom, margin = marginSmall)
            start.linkTo(parent.start)
        }
    }
}

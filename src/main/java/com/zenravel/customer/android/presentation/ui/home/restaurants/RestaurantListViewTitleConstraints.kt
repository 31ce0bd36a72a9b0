/*
 * Places the store title 10.dp above the top of the rating, flush with the card's start edge, so
 * it stacks above the rating.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class RestaurantListViewTitleConstraints(
    private val rating: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.bottom.linkTo(rating.top, 10.dp)
        constrainScope.start.linkTo(constrainScope.parent.start)
    }
}

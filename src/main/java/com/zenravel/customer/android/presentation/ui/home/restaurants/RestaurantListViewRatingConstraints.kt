/*
 * Places the rating 10.dp in from the card's bottom and start edges, which is the bottom-left
 * corner.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object RestaurantListViewRatingConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.bottom.linkTo(constrainScope.parent.bottom, 10.dp)
        constrainScope.start.linkTo(constrainScope.parent.start, 10.dp)
    }
}

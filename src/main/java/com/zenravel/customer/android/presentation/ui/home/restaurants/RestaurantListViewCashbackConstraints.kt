/*
 * Places the cashback tag 10.dp in from the card's top and start edges.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object RestaurantListViewCashbackConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top, 10.dp)
        constrainScope.start.linkTo(constrainScope.parent.start, 10.dp)
    }
}

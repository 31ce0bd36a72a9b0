/*
 * Places the free-delivery label 10.dp above the card's bottom and 10.dp after the end of
 * whichever estimate or closed badge holds the given reference.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class RestaurantListViewFreeDeliveryConstraints(
    private val deliveryTimeOrClosed: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.bottom.linkTo(constrainScope.parent.bottom, 10.dp)
        constrainScope.start.linkTo(deliveryTimeOrClosed.end, 10.dp)
    }
}

/*
 * Anchors the rating badge 10 dp above the parent's bottom and 10 dp in from its start.
 */
package com.zenravel.customer.android.presentation.ui.home.search

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal val RestaurantListViewSearchRatingConstraints: ConstrainScope.() -> Unit = {
        bottom.linkTo(parent.bottom, 10.dp)
        start.linkTo(parent.start, 10.dp)
}

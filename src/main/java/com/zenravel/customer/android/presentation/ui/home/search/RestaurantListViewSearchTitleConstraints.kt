/*
 * Makes the store title's constraints from the rating reference, putting its bottom 10 dp above
 * the badge's top and its start at the parent's start.
 */
package com.zenravel.customer.android.presentation.ui.home.search

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal fun RestaurantListViewSearchTitleConstraints(rating: ConstrainedLayoutReference):
        ConstrainScope.() -> Unit = {
    bottom.linkTo(rating.top, margin = 10.dp)
    start.linkTo(parent.start)
}

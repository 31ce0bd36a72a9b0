/*
 * Pins the restaurant banner image to the parent's top and start edges.
 */
package com.zenravel.customer.android.presentation.ui.home.search

import androidx.constraintlayout.compose.ConstrainScope

internal val RestaurantListViewSearchBannerConstraints: ConstrainScope.() -> Unit = {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
}

/*
 * Defines one item lambda for LazyItemScope that only draws ShimmerAnimation; as a top-level val,
 * every caller shares the same lambda instance.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants.catelog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.zenravel.customer.android.presentation.ui.address.search.ShimmerAnimation

internal val shimmerItem: @Composable LazyItemScope.() -> Unit = {
    ShimmerAnimation()
}

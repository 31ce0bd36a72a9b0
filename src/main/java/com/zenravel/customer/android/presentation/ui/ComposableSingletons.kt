package com.zenravel.customer.android.presentation.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.zenravel.customer.android.presentation.ui.address.search.ShimmerAnimation

// Shared composable lambdas for the byte widgets: the pulsing dots and the shimmer list item.
// Named without the `$`: the Compose compiler emits its own ComposableSingletons$ByteWidgetsKt for ByteWidgets.kt.
object ComposableSingletonsByteWidgetsKt {
    internal val dotsPulsing: @Composable () -> Unit = {
        DotsPulsing()
    }
    internal val shimmerAnimationItem: @Composable LazyItemScope.() -> Unit = {
        ShimmerAnimation()
    }
}

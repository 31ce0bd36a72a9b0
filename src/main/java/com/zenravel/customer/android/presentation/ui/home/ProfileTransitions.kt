/*
 * Slides the screen horizontally, over 100 ms, only when navigating from or to the address screen;
 * every other route returns null, so this style adds no animation for it.
 */
package com.zenravel.customer.android.presentation.ui.home

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.zenravel.customer.android.presentation.ui.appDestination
import com.zenravel.customer.android.presentation.ui.destinations.AddressScreenDestination

object ProfileTransitions : DestinationStyle.Animated {
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition(): EnterTransition? {
        return when (initialState.appDestination()) {
            // The offset lambda ignores the full width it is given, so the entering screen always
            // starts a fixed 500 px to the right, whatever the screen size.
            AddressScreenDestination -> slideInHorizontally(animationSpec= tween(durationMillis = 100), { 500 })
            else -> null
        }
    }

    override fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition(): ExitTransition? {
        return when (targetState.appDestination()) {
            // Negative offset: the leaving screen moves 500 px to the left while the address
            // screen comes in.
            AddressScreenDestination -> slideOutHorizontally(animationSpec = tween(durationMillis = 100), { -500 })
            else -> null
        }
    }
}

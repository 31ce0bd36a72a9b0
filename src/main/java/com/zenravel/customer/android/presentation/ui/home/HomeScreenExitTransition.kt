/*
 * Exit animation matching HomeScreenEnterTransition: the outgoing screen fades out over 2000 ms
 * with tween's default easing. It holds no state and can be shared across navigations.
 */
package com.zenravel.customer.android.presentation.ui.home

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.animations.defaults.DestinationExitTransition

internal object HomeScreenExitTransition : DestinationExitTransition {
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.exit(): ExitTransition {
        return fadeOut(
            animationSpec = tween(
                durationMillis = 2000
            )
        )
    }
}

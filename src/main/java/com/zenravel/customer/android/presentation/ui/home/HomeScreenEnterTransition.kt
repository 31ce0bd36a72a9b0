/*
 * Enter animation for a destination: the incoming screen fades in from transparent over 2000 ms,
 * using tween with its default easing curve. The object holds no state, so the same transition can
 * be reused on every navigation.
 */
package com.zenravel.customer.android.presentation.ui.home

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.animations.defaults.DestinationEnterTransition

internal object HomeScreenEnterTransition : DestinationEnterTransition {
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.enter(): EnterTransition {
        return fadeIn(
            animationSpec = tween(
                durationMillis = 2000
            )
        )
    }
}

/*
 * Registers the splash screen on a fixed route with no arguments and renders SplashScreenUi with
 * the scope's navigator.
 */
package com.zenravel.customer.android.presentation.ui.destinations

import androidx.compose.runtime.Composable

import com.ramcosta.composedestinations.scope.DestinationScope
import com.zenravel.customer.android.presentation.ui.auth.splash.SplashScreenUi

object SplashScreenUiDestination : DirectionDestination {
    override val route = "splash_screen_ui"

    /**
     * baseRoute is taken from route here; the two are identical because the route has no
     * arguments.
     */
    override val baseRoute = route

    @Composable
    override fun DestinationScope<Unit>.Content() {
        SplashScreenUi(destinationsNavigator = destinationsNavigator)
    }
}

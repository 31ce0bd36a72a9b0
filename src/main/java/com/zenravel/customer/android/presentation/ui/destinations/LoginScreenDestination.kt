/*
 * Fixed, argument-free login route. route is declared before baseRoute, so baseRoute copies an
 * already initialized value.
 */
package com.zenravel.customer.android.presentation.ui.destinations

import androidx.compose.runtime.Composable

import com.ramcosta.composedestinations.scope.DestinationScope
import com.zenravel.customer.android.presentation.ui.auth.login.LoginScreen

object LoginScreenDestination : DirectionDestination {
    override val route = "login_screen"

    override val baseRoute = route

    @Composable
    override fun DestinationScope<Unit>.Content() {
        LoginScreen(navigator = destinationsNavigator)
    }
}

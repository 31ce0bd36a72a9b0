/*
 * Registers the profile screen under a fixed route with no arguments and renders ProfileScreenUi
 * with the scope's navigator.
 */
package com.zenravel.customer.android.presentation.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.zenravel.customer.android.presentation.ui.account.profile.ProfileScreenUi

object ProfileScreenUiDestination : DirectionDestination {

    /**
     * Returns the object itself, so ProfileScreenUiDestination() and the bare object are
     * interchangeable.
     */
    operator fun invoke() = this

    override val baseRoute: String = "profile_screen_ui"

    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        ProfileScreenUi(
            destinationsNavigator = destinationsNavigator
        )
    }
}

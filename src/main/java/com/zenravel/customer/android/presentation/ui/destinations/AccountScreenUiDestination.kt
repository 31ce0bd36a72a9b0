/*
 * Registers the account screen as a navigation destination that takes no arguments and renders
 * AccountScreenUi.
 */
package com.zenravel.customer.android.presentation.ui.destinations

import androidx.compose.runtime.Composable

import com.ramcosta.composedestinations.scope.DestinationScope
import com.zenravel.customer.android.presentation.ui.account.AccountScreenUi

object AccountScreenUiDestination : DirectionDestination {
    override val route = "account_screen_ui"

    /**
     * The route has no argument segments, so the base route matches it exactly.
     */
    override val baseRoute: String = "account_screen_ui"

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The scope's navigator is handed on so the account screen can open other destinations.
        AccountScreenUi(destinationsNavigator = destinationsNavigator)
    }
}

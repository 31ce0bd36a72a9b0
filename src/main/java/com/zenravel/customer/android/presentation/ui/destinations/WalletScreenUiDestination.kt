/*
 * Registers the wallet screen under a fixed route with no arguments and renders WalletScreenUi
 * with the scope's navigator.
 */
package com.zenravel.customer.android.presentation.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.zenravel.customer.android.presentation.ui.account.WalletScreenUi

object WalletScreenUiDestination : DirectionDestination {

    /**
     * Returns the object itself, so WalletScreenUiDestination() and the bare object are the same
     * destination.
     */
    operator fun invoke() = this

    override val baseRoute: String = "wallet_screen_ui"

    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        WalletScreenUi(
            destinationsNavigator = destinationsNavigator
        )
    }
}

/*
 * Registers the orders and help screen under a fixed route with no arguments and renders
 * OrdersAndHelpUi with the navigator from the destination scope.
 */
package com.zenravel.customer.android.presentation.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.zenravel.customer.android.presentation.ui.orderandhelp.orderhistory.OrdersAndHelpUi

object OrdersAndHelpUiDestination : DirectionDestination {

    /**
     * Returns the object itself, so OrdersAndHelpUiDestination() and the bare object name the same
     * destination.
     */
    operator fun invoke() = this

    override val baseRoute: String = "orders_and_help_ui"

    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        OrdersAndHelpUi(
            destinationsNavigator = destinationsNavigator
        )
    }
}

/*
 * Shows the scheduled order bottom sheet on a fixed route with no arguments and lets it send a
 * String back to the screen that opened it.
 */
package com.zenravel.customer.android.presentation.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.zenravel.customer.android.presentation.ui.checkout.ScheduledOrderUi

object ScheduledOrderUiDestination : DirectionDestination {

    operator fun invoke() = this

    override val baseRoute: String = "scheduled_order_ui"

    override val route: String = baseRoute

    // Shown as a bottom sheet.
    override val style: DestinationStyle = DestinationStyleBottomSheet

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The String result type is fixed here; the opener must declare a String recipient for
        // this destination to receive the chosen value.
        ScheduledOrderUi(
            resultNavigator = resultBackNavigator<String>()
        )
    }
}

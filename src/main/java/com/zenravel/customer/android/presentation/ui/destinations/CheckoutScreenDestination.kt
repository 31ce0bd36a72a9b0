/*
 * Argument-free checkout route. Its Content wires CheckoutScreen to five result channels, each
 * keyed by the destination that sends the result and that result's type.
 */
package com.zenravel.customer.android.presentation.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import com.zenravel.customer.android.presentation.ui.checkout.CheckoutScreen
import com.zenravel.customer.android.presentation.ui.webview.PayProWebResult

object CheckoutScreenDestination : DirectionDestination {

    operator fun invoke() = this

    override val baseRoute: String = "checkout_screen"

    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // For example, the promo sheet returns an Int and the phone and schedule sheets return
        // Strings, while the web view returns a PayProWebResult and the alert sheet returns a
        // Boolean for clearing the cart.
        CheckoutScreen(
            navigator = destinationsNavigator,
            promoResult = resultRecipient<PromoBottomSheetUiDestination, Int>(),
            phoneNumberResult = resultRecipient<PhoneTextFieldBottomSheetUiDestination, String>(),
            scheduledOrderResult = resultRecipient<ScheduledOrderUiDestination, String>(),
            payProResult = resultRecipient<WebviewScreenDestination, PayProWebResult>(),
            clearCartResult = resultRecipient<CustomAlertBottomSheetDestination, Boolean>()
        )
    }
}

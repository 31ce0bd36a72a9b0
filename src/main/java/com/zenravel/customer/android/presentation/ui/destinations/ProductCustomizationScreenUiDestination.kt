/*
 * Registers the product customization screen as a full-screen destination with no arguments. Its
 * content passes the screen a navigator and two Boolean result channels: one to receive answers
 * and one to send them.
 */
package com.zenravel.customer.android.presentation.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.scope.resultRecipient
import com.zenravel.customer.android.presentation.ui.home.restaurants.product.ProductCustomizationScreenUi

object ProductCustomizationScreenUiDestination : DirectionDestination {

    operator fun invoke() = this

    override val baseRoute: String = "product_customization_screen_ui"

    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The dismiss recipient receives the Boolean that CustomAlertBottomSheetDestination sends
        // back. onBackPress lets this screen return its own Boolean to the caller.
        ProductCustomizationScreenUi(
            destinationsNavigator = destinationsNavigator,
            onBottomSheetDismiss = resultRecipient<CustomAlertBottomSheetDestination, Boolean>(),
            onBackPress = resultBackNavigator<Boolean>()
        )
    }
}

/*
 * Registers the pickup address screen as a navigation destination with no arguments. Its content
 * renders the screen with a navigator and a result sender, which can return a nullable
 * LocationDetails to whichever screen opened it.
 */
package com.zenravel.customer.android.presentation.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.zenravel.customer.android.presentation.ui.address.pickup.PickupAddressScreenUi
import com.zenravel.customer.models.location.LocationDetails

object PickupAddressScreenUiDestination : DirectionDestination {

    /**
     * Returns this same singleton, so callers can write PickupAddressScreenUiDestination() to get
     * a target to navigate with.
     */
    operator fun invoke() = this

    override val baseRoute: String = "pickup_address_screen_ui"

    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        PickupAddressScreenUi(
            navigator = destinationsNavigator,
            resultBackNavigator = resultBackNavigator<LocationDetails?>()
        )
    }
}

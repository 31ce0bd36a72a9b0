/*
 * Argument-free home route. Its Content gives HomeScreenUi the navigator and two LocationDetails
 * recipients.
 */
package com.zenravel.customer.android.presentation.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import com.zenravel.customer.android.presentation.ui.home.restaurants.HomeScreenUi
import com.zenravel.customer.models.location.LocationDetails

object HomeScreenUiDestination : DirectionDestination {

    operator fun invoke() = this

    override val baseRoute: String = "home_screen_ui"

    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        HomeScreenUi(
            destinationsNavigator = destinationsNavigator,
            onAddressResult = resultRecipient<AddressScreenDestination, LocationDetails>(),
            onPickupAddressResult = resultRecipient<PickupAddressScreenUiDestination, LocationDetails?>()
        )
    }
}

/*
 * Declares the address screen destination, which takes no arguments. Its content connects
 * AddressScreen to navigation: the screen receives Boolean results from the map-selection
 * destination and from the alert bottom sheet, and it can return a LocationDetails to whichever
 * screen opened it.
 */
package com.zenravel.customer.android.presentation.ui.destinations

import androidx.compose.runtime.Composable

import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.scope.resultRecipient
import com.zenravel.customer.android.presentation.ui.address.get.AddressScreen
import com.zenravel.customer.models.location.LocationDetails

object AddressScreenDestination : DirectionDestination {
    override val route = "address_screen"

    /**
     * Reusing route keeps the base route and the full route identical, since no arguments are
     * added.
     */
    override val baseRoute = route

    @Composable
    override fun DestinationScope<Unit>.Content() {
        AddressScreen(
            destinationsNavigator = destinationsNavigator,
            onAddAddressBack = resultRecipient<SelectAddressFromMapDestination, Boolean>(),
            resultNavigator = resultBackNavigator<LocationDetails>(),
            onBottomSheetDismiss = resultRecipient<CustomAlertBottomSheetDestination, Boolean>()
        )
    }
}

package com.zenravel.customer.android.presentation.ui.destinations

import androidx.compose.runtime.Composable

import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.scope.resultRecipient
import com.zenravel.customer.android.presentation.ui.address.get.AddressScreen
import com.zenravel.customer.models.location.LocationDetails

object AddressScreenDestination : DirectionDestination {
    override val route = "address_screen"

    override val baseRoute = route

    @Composable
    override fun DestinationScope<Unit>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<Unit>.() -> Unit
    ) {
        AddressScreen(
            destinationsNavigator = destinationsNavigator,
            getAddressVerificationResult = resultRecipient<SelectAddressFromMapDestination, Boolean>(),
            addressResultBackNavigator = resultBackNavigator<LocationDetails>(),
            customResultRecipient = resultRecipient<CustomAlertBottomSheetDestination, Boolean>()
        )
    }
}

/*
 * Registers the argument-free address selection route. Its screen is built from a view model and a
 * back action taken from the nav host's dependency container, plus a back navigator that returns a
 * LocationDetails to the caller.
 */
package com.zenravel.customer.android.presentation.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.zenravel.customer.android.presentation.ui.address.get.AddressSelectionScreen
import com.zenravel.customer.models.location.LocationDetails

object AddressSelectionScreenDestination : DirectionDestination {

    /**
     * Returns the object itself, so the destination serves directly as the navigation target.
     */
    operator fun invoke() = this

    override val baseRoute: String = "address_selection_screen"

    override val route: String = baseRoute

    // The view model and the back action are dependencies the nav host hands over.
    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Each require call picks its type from the matching AddressSelectionScreen parameter.
        val dependencyContainer = buildDependencies()
        AddressSelectionScreen(
            viewModel = dependencyContainer.require(),
            resultNavigator = resultBackNavigator<LocationDetails>(),
            onBackPress = dependencyContainer.require()
        )
    }
}

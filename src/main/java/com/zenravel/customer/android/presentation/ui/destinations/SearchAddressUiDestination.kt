/*
 * Routes to the address search screen with no arguments, giving it both a navigator and a back
 * navigator that returns a LocationDetails.
 */
package com.zenravel.customer.android.presentation.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.zenravel.customer.android.presentation.ui.address.search.SearchAddressUi
import com.zenravel.customer.models.location.LocationDetails

object SearchAddressUiDestination : DirectionDestination {

    operator fun invoke() = this

    override val baseRoute: String = "search_address_ui"

    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        SearchAddressUi(
            destinationsNavigator = destinationsNavigator,
            resultNavigator = resultBackNavigator<LocationDetails>()
        )
    }
}

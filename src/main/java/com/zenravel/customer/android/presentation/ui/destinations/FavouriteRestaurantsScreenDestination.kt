/*
 * Argument-free route to the favourite restaurants list. Its Content only hands the screen its
 * navigator, and invoke returns the object itself as the navigation target.
 */
package com.zenravel.customer.android.presentation.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.zenravel.customer.android.presentation.ui.home.restaurants.favourites.FavouriteRestaurantsScreen

object FavouriteRestaurantsScreenDestination : DirectionDestination {

    operator fun invoke() = this

    override val baseRoute: String = "favourite_restaurants_screen"

    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        FavouriteRestaurantsScreen(
            navigator = destinationsNavigator
        )
    }
}

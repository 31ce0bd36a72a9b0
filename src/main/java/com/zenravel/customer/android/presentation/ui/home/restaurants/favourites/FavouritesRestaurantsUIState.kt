/*
 * Holds the favourite store fronts list for the UI, empty by default.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants.favourites

import com.zenravel.customer.domain.mappers.FavouriteStoreFrontDataDomain

data class FavouritesRestaurantsUIState(
    val favRestaurants: List<FavouriteStoreFrontDataDomain> = emptyList()

)

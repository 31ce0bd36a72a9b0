/*
 * Contract for a screen whose data can be reloaded through getFavRestaurants.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants.favourites

interface IFavouritesRestaurants {
    fun getFavRestaurants()
}

/*
 * Lists the three bottom-bar tabs, pairing each navigation destination with its icon and label
 * resources; the home screen iterates these to draw the bar and matches routes against them to
 * decide when it shows.
 */
package com.zenravel.customer.android.presentation.ui.home

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import com.zenravel.customer.android.R
import com.zenravel.customer.android.presentation.ui.destinations.AccountScreenUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.FavouriteRestaurantsScreenDestination
import com.zenravel.customer.android.presentation.ui.destinations.HomeScreenUiDestination

/**
 * Declaration order is the order in which BottomBar draws the tabs.
 */
enum class BottomBarDestination(
    val direction: DirectionDestinationSpec, @DrawableRes val icon: Int, @StringRes val label: Int
) {
    Favourite(FavouriteRestaurantsScreenDestination, R.drawable.heart, R.string.favourites),
    Home(HomeScreenUiDestination, R.drawable.maindish, R.string.home),
    Account(AccountScreenUiDestination, R.drawable.account, R.string.account),
}

/*
 * Sealed set of catalog navigation events, so an exhaustive when must handle each case; three
 * carry no data, and the storefront event carries the user ID and store name.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants.catelog

sealed class RestaurantCatalogUIEvents{

    object  NavigateToProductScreen : RestaurantCatalogUIEvents()

    object  NavigateToProductCustomizationScreen : RestaurantCatalogUIEvents()

    object  NavigateToCheckoutScreen : RestaurantCatalogUIEvents()

    class NavigateToNLevelStoreFrontUI(val vrUserID:Int,val storeName:String):RestaurantCatalogUIEvents()

}

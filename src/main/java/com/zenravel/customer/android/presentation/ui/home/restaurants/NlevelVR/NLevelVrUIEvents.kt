/*
 * Sealed set of navigation events for this screen; catalogue navigation carries the user, parent
 * category and storefront name, while checkout needs no data.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants.NlevelVR

sealed class NLevelVrUIEvents {
    class NavigateToCatalogueScreen(val vrUserId:Int,val parentCategoryId:Int,val storeFrontName:String): NLevelVrUIEvents()

    object NavigateToCheckoutScreen : NLevelVrUIEvents()

}

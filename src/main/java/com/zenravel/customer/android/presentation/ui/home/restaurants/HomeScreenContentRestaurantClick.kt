/*
 * Handles a tap on a storefront. It saves the storefront as the selected restaurant, then posts
 * navigation to its catalogue screen.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

import com.zenravel.customer.domain.models.response.storefront.StoreFrontData

internal class HomeScreenContentRestaurantClick(
    private val restaurantsViewModel: HomeViewModel,
) : (StoreFrontData) -> Unit {
    override fun invoke(storeFrontData: StoreFrontData) {
        restaurantsViewModel.setSelectedRestaurant(storeFrontData)
        // The event is posted only after the selection is saved. A null storefrontUserId is sent
        // as 0. storeName passes through toString, so a null name arrives as "null".
        restaurantsViewModel.performUiEvent(
            HomeUIEvents.NavigateToCatalogueScreen(
                storefrontUserId = storeFrontData.storefrontUserId ?: 0,
                storefrontStoreName = storeFrontData.storeName.toString(),
                0
            )
        )
    }
}

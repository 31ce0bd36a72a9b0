package com.zenravel.customer.android.presentation.ui.home.restaurants

import com.zenravel.customer.domain.models.response.storefront.StoreFrontData

internal class HomeScreenHomeScreenContentClosure2x1x1x1x7x1(
    private val restaurantsViewModel: HomeViewModel,
) : (StoreFrontData) -> Unit {
    override fun invoke(it: StoreFrontData) {
        restaurantsViewModel.setSelectedRestaurant(it)
        restaurantsViewModel.performUiEvent(
            HomeUIEvents.NavigateToCatalogueScreen(
                storefrontUserId = it.storefrontUserId ?: 0,
                storefrontStoreName = it.storeName.toString(),
                0
            )
        )
    }
}

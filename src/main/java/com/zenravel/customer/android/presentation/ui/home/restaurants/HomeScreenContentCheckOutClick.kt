/*
 * Checkout button handler. It sets an error when no delivery storefronts are listed. Otherwise it
 * compares the cart total with the first cart's minimum order value to choose between the
 * catalogue screen and the checkout screen.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

import androidx.compose.runtime.State
import com.zenravel.customer.domain.models.cart.Cart
import com.zenravel.customer.domain.models.response.storefront.StoreFrontData

internal class HomeScreenContentCheckOutClick(
    private val restaurantsViewModel: HomeViewModel,
    private val deliveryListVrState: State<List<StoreFrontData>>,
    private val cartListState: State<List<Cart>>,
) : Function0<Unit> {
    override fun invoke() {
        if (deliveryListVrState.value.isEmpty()) {
            restaurantsViewModel.setError("Select location")
        } else if (cartListState.value.isNotEmpty()) {
            // Only the first cart is checked. If the cart list is empty while delivery storefronts
            // exist, nothing happens.
            val cart = cartListState.value.first()
            // Below the minimum, for example a total of 450 against 500, the user goes back to
            // that storefront's catalogue, using id 0 if the id is missing. At or above the
            // minimum, checkout opens.
            if (restaurantsViewModel.totalCartValue < cart.minimumOrderValue) {
                restaurantsViewModel.performUiEvent(
                    HomeUIEvents.NavigateToCatalogueScreen(
                        cart.storeFrontId ?: 0, cart.storeFrontName.toString(), 0
                    )
                )
            } else {
                restaurantsViewModel.performUiEvent(HomeUIEvents.NavigateToCheckoutScreen)
            }
        }
    }
}

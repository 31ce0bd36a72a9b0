/*
 * Publishes to MerchantCatalogueViewModel only the cart entries with a positive quantity and a
 * positive total price, where a null quantity counts as 0. It then refreshes the stored cart total
 * from getTotalCartValue.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants.catelog

import com.zenravel.customer.domain.models.cart.Cart

internal class MerchantCatalogueViewModelCartDataUpdate(
    private val viewModel: MerchantCatalogueViewModel
) : suspend (List<Cart>) -> Unit {
    override suspend fun invoke(cartItems: List<Cart>) {
        val validItems = cartItems.filter {
            (it.quantity ?: 0) > 0 && it.totalPrice > 0.0
        }
        viewModel._cartData.value = validItems.toMutableList()
        viewModel._totalCartValue.value = viewModel.getTotalCartValue()
    }
}

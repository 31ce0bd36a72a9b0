/*
 * Delete-button handler of the checkout bar; it asks viewModel to clear the cart.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

internal class HomeBottomCheckOutUiClearCartClick(
    private val viewModel: HomeViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.clearCart()
    }
}

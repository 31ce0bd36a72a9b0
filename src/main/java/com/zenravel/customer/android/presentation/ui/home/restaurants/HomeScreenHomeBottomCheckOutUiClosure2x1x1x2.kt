package com.zenravel.customer.android.presentation.ui.home.restaurants

internal class HomeScreenHomeBottomCheckOutUiClosure2x1x1x2(
    private val viewModel: HomeViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.clearCart()
    }
}

package com.zenravel.customer.android.presentation.ui.home.restaurants

internal class HomeScreenHomeScreenContentClosure2x1x1x1x8x1(
    private val restaurantsViewModel: HomeViewModel,
) : () -> Unit {
    override fun invoke() {
        restaurantsViewModel.onPrioritySupportClick()
    }
}

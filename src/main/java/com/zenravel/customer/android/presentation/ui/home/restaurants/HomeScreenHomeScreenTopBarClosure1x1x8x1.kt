package com.zenravel.customer.android.presentation.ui.home.restaurants

internal class HomeScreenHomeScreenTopBarClosure1x1x8x1(
    private val onSearchClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onSearchClick()
    }
}

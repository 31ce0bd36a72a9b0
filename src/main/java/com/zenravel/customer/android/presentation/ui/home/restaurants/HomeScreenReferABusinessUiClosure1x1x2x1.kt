package com.zenravel.customer.android.presentation.ui.home.restaurants

internal class HomeScreenReferABusinessUiClosure1x1x2x1(
    private val onReferABusinessClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onReferABusinessClick()
    }
}

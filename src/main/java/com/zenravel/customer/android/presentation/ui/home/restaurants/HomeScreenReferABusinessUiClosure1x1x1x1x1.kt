package com.zenravel.customer.android.presentation.ui.home.restaurants

internal class HomeScreenReferABusinessUiClosure1x1x1x1x1(
    private val onPrioritySupportClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onPrioritySupportClick()
    }
}

package com.zenravel.customer.android.presentation.ui.home.restaurants

internal class HomeScreenReferABusinessUiClosure1x1x1x3x1(
    private val onFeedBackClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onFeedBackClick()
    }
}

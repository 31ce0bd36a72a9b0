package com.zenravel.customer.android.presentation.ui.home.restaurants

internal class HomeScreenHomeScreenContentClosure1x2(
    private val viewModel: HomeViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.performUiEvent(HomeUIEvents.NavigateToSearchScreen)
    }
}

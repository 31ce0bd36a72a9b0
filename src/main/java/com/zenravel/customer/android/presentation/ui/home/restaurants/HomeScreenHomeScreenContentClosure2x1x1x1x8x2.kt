package com.zenravel.customer.android.presentation.ui.home.restaurants

internal class HomeScreenHomeScreenContentClosure2x1x1x1x8x2(
    private val restaurantsViewModel: HomeViewModel,
) : () -> Unit {
    override fun invoke() {
        restaurantsViewModel.performUiEvent(HomeUIEvents.NavigateToFeedbackScreen)
    }
}

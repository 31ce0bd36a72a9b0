/*
 * Click handler that only asks the view model to navigate to the feedback screen.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

internal class HomeScreenContentFeedbackClick(
    private val restaurantsViewModel: HomeViewModel,
) : () -> Unit {
    override fun invoke() {
        restaurantsViewModel.performUiEvent(HomeUIEvents.NavigateToFeedbackScreen)
    }
}

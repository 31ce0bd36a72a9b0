/*
 * Click callback that posts NavigateToSearchScreen through the view model's performUiEvent when it
 * is invoked.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

internal class HomeScreenContentSearchClick(
    private val viewModel: HomeViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.performUiEvent(HomeUIEvents.NavigateToSearchScreen)
    }
}

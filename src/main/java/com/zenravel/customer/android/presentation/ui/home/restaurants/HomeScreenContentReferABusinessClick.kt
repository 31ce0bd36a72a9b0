/*
 * Click callback that posts NavigateToReferWebviewScreen through HomeViewModel.performUiEvent each
 * time it is invoked.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

internal class HomeScreenContentReferABusinessClick(
    private val restaurantsViewModel: HomeViewModel,
) : () -> Unit {
    override fun invoke() {
        restaurantsViewModel.performUiEvent(HomeUIEvents.NavigateToReferWebviewScreen)
    }
}

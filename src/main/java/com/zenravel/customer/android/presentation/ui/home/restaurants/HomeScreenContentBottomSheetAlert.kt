/*
 * Turns an alert text into a bottom-sheet navigation event, passing true and that text to
 * NavigateToBottomSheet.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

internal class HomeScreenContentBottomSheetAlert(
    private val viewModel: HomeViewModel,
) : (String) -> Unit {
    override fun invoke(alertText: String) {
        viewModel.performUiEvent(HomeUIEvents.NavigateToBottomSheet(true, alertText))
    }
}

/*
 * Click handler for the address area: it reads the pickup-mode state at click time and sends the
 * user to the pickup address screen when it is true, or to the delivery address screen otherwise.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

import androidx.compose.runtime.State

internal class HomeScreenContentAddressClick(
    private val viewModel: HomeViewModel,
    private val isPickUpModeSelected: State<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (isPickUpModeSelected.value) {
            viewModel.performUiEvent(HomeUIEvents.NavigateToPickupAddressScreen)
        } else {
            viewModel.performUiEvent(HomeUIEvents.NavigateToAddressScreen)
        }
    }
}

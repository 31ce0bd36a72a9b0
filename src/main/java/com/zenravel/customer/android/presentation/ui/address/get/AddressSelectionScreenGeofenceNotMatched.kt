/*
 * Responds to a geofence mismatch by asking the view model to show the alert bottom sheet.
 */
package com.zenravel.customer.android.presentation.ui.address.get

internal class AddressSelectionScreenGeofenceNotMatched(
    private val viewModel: SelectAddressViewModel
): () -> Unit {
    override fun invoke() {
        viewModel.performUiEvent(SelectAddressUiEvents.ShowAlertBottomSheet)
    }
}

/*
 * Passes a saved location picked from a different geofence straight to the view model's
 * setSavedLocation, and does nothing else.
 */
package com.zenravel.customer.android.presentation.ui.address.get

import com.zenravel.customer.domain.models.response.location.SavedLocation

internal class AddressSelectionScreenDifferentGeofenceAddressSelected(
    private val viewModel: SelectAddressViewModel
) : (SavedLocation) -> Unit  {
    override fun invoke(savedLocation: SavedLocation) {
        viewModel.setSavedLocation(savedLocation)
    }
}

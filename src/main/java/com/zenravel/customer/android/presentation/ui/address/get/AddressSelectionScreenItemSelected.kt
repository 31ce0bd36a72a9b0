/*
 * Handles a tap on a saved address. It marks the address as selected in the view model, logs the
 * selection, then closes this screen and gives the caller a LocationDetails built from the
 * address.
 */
package com.zenravel.customer.android.presentation.ui.address.get

import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.zenravel.customer.domain.models.response.location.SavedLocation
import com.zenravel.customer.domain.models.response.location.label
import com.zenravel.customer.models.location.LocationDetails

internal class AddressSelectionScreenItemSelected(
    private val viewModel: SelectAddressViewModel,
    private val resultNavigator: ResultBackNavigator<LocationDetails>
) : (SavedLocation) -> Unit {
    override fun invoke(savedLocation: SavedLocation) {
        viewModel.setSelectedLocation(savedLocation)
        viewModel.logAddressSelectedEvent(savedLocation)
        // The coordinates are converted to Double. The label comes from the imported
        // SavedLocation.label extension, the same one the options sheet shows. Both view-model
        // calls run before navigateBack, while this screen is still current.
        resultNavigator.navigateBack(
            LocationDetails(
                latitude = savedLocation.latitude.toDouble(),
                longitude = savedLocation.longitude.toDouble(),
                address = savedLocation.address,
                label = savedLocation.label
            )
        )
    }
}

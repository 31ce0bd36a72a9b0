/*
 * Add-address click handler. It sends the view model a navigate-to-map event carrying a
 * LocationDetails and an EditAddress, each built with its no-argument constructor.
 */
package com.zenravel.customer.android.presentation.ui.address.get

import com.zenravel.customer.models.EditAddress
import com.zenravel.customer.models.location.LocationDetails

internal class AddressSelectionScreenAddClick(
    private val viewModel: SelectAddressViewModel
): () -> Unit {
    override fun invoke() {
        viewModel.performUiEvent(
            SelectAddressUiEvents.NavigateToSelectAddressFromMap(
                locationDetails = LocationDetails(),
                editAddressDetail = EditAddress()
            )
        )
    }
}

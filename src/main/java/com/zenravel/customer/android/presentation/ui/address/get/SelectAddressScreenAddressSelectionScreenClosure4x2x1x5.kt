package com.zenravel.customer.android.presentation.ui.address.get

import com.zenravel.customer.domain.models.response.location.SavedLocation

internal class SelectAddressScreenAddressSelectionScreenClosure4x2x1x5(
    private val viewModel: SelectAddressViewModel
) : (SavedLocation) -> Unit  {
    override fun invoke(it: SavedLocation) {
        viewModel.setSavedLocation(it)
    }
}

package com.zenravel.customer.android.presentation.ui.address.get

import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.zenravel.customer.domain.models.response.location.SavedLocation
import com.zenravel.customer.domain.models.response.location.label
import com.zenravel.customer.models.location.LocationDetails

internal class SelectAddressScreenAddressSelectionScreenClosure4x2x1x2(
    private val viewModel: SelectAddressViewModel,
    private val resultNavigator: ResultBackNavigator<LocationDetails>
) : (SavedLocation) -> Unit {
    override fun invoke(it: SavedLocation) {
        viewModel.setSelectedLocation(it)
        viewModel.logAddressSelectedEvent(it)
        resultNavigator.navigateBack(
            LocationDetails(
                latitude = it.latitude.toDouble(),
                longitude = it.longitude.toDouble(),
                address = it.address,
                label = it.label
            )
        )
    }
}

package com.zenravel.customer.android.presentation.ui.address.get

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zenravel.customer.domain.models.response.location.SavedLocation

internal class SelectAddressScreenAddressListInvokeInlinedItemsDefaultClosure1x4(
    private val items: List<SavedLocation>,
    private val selectedRegionName: String,
    private val itemSelected: (SavedLocation) -> Unit,
    private val itemMenuSelected: (SavedLocation) -> Unit,
    private val geofenceNotMatched: () -> Unit,
    private val onDifferentGeofenceAddressSelected: (SavedLocation) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        AddressRow(
            items[index],
            selectedRegionName,
            itemSelected,
            itemMenuSelected,
            geofenceNotMatched,
            onDifferentGeofenceAddressSelected
        )
    }
}

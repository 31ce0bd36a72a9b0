package com.zenravel.customer.android.presentation.ui.address.get

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zenravel.customer.domain.models.response.location.SavedLocation

// A function returning the lambda: a class cannot implement a @Composable function type at run time.
internal fun AddressListItemContent(
    items: List<SavedLocation>,
    selectedRegionName: String,
    itemSelected: (SavedLocation) -> Unit,
    itemMenuSelected: (SavedLocation) -> Unit,
    geofenceNotMatched: () -> Unit,
    onDifferentGeofenceAddressSelected: (SavedLocation) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    AddressRow(
        items[index],
        selectedRegionName,
        itemSelected,
        itemMenuSelected,
        geofenceNotMatched,
        onDifferentGeofenceAddressSelected
    )
}

/*
 * One-off map screen events: go to saving an address, carrying its location and edit details, or
 * go to address search.
 */
package com.zenravel.customer.android.presentation.ui.address.googlemap

import com.zenravel.customer.models.EditAddress
import com.zenravel.customer.models.location.LocationDetails

sealed class GoogleMapUIEvents {
    class NavigateToSaveAddress(val locationDetails: LocationDetails, val editAddressDetail: EditAddress) : GoogleMapUIEvents() {
    }

    object NavigateToSearchAddress : GoogleMapUIEvents() {
    }
}

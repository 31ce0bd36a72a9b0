/*
 * Events the select-address screen reacts to: opening the map picker with location and edit
 * details, popping back, or showing the alert bottom sheet.
 */
package com.zenravel.customer.android.presentation.ui.address.get

import com.zenravel.customer.models.EditAddress
import com.zenravel.customer.models.location.LocationDetails

sealed class SelectAddressUiEvents {
    class NavigateToSelectAddressFromMap(
        val locationDetails: LocationDetails,
        val editAddressDetail: EditAddress
    ): SelectAddressUiEvents()

    object PopBackStack : SelectAddressUiEvents()

    object ShowAlertBottomSheet : SelectAddressUiEvents()
}

/*
 * Handles taps on the delivery/pickup toggle. For each option it chooses one outcome: an error, a
 * navigation event, a location refresh, or switching the selected mode and address. It reads the
 * State values at tap time, so it acts on the current lists and addresses.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

import androidx.compose.runtime.State

import com.zenravel.customer.domain.models.response.storefront.StoreFrontData
import com.zenravel.customer.models.location.LocationDetails

internal class HomeScreenContentDeliveryOrPickupClick(
    private val viewModel: HomeViewModel,
    private val isB2bEnable: State<Boolean>,
    private val isPickUpModeActiveForB2b: State<Boolean>,
    private val pickUpListVr: State<List<StoreFrontData>>,
    private val selectedPickupAddressDetails: State<LocationDetails>,
    private val deliveryListVr: State<List<StoreFrontData>>,
    private val selectedDeliveryAddressDetails: State<LocationDetails>,
) : (String) -> Unit {
    override fun invoke(selectionText: String) {
        // The match is exact and case-sensitive, and any other text takes the delivery branch.
        if (selectionText == "Pickup") {
            // This check runs first. With B2B on but pickup not active for it, pickup mode is
            // forced off and an error is shown, even if pickup storefronts exist.
            if (isB2bEnable.value && !isPickUpModeActiveForB2b.value) {
                viewModel.setIsPickUpModeSelected(false)
                viewModel.setError("Pickup is only available for personal account orders.")
            } else if (pickUpListVr.value.isEmpty()) {
                // There are no pickup storefronts yet, so the user is sent to pick a pickup
                // address and the mode is not switched.
                viewModel.performUiEvent(HomeUIEvents.NavigateToPickupAddressScreen)
            } else {
                viewModel.setIsPickUpModeSelected(true)
                viewModel.setSelectedAddress(selectedPickupAddressDetails.value)
            }
        } else {
            // With no delivery storefronts, the mode stays as it is and a fresh current location
            // is requested.
            if (deliveryListVr.value.isEmpty()) {
                viewModel.getUpdatedCurrentLocation()
            } else {
                viewModel.setIsPickUpModeSelected(false)
                viewModel.setSelectedAddress(selectedDeliveryAddressDetails.value)
            }
        }
    }
}

/*
 * Composable list row that shows LahoreGeoFenceUi, using an image URL from the view model. A tap
 * on it sends the user to the delivery address screen.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.zenravel.customer.domain.models.response.storefront.StoreFrontData

internal class HomeScreenContentGeoFenceItem(
    private val vrList: List<StoreFrontData?>,
    private val restaurantsViewModel: HomeViewModel,
    private val isStorefrontsFetchedState: State<Boolean>,
    private val isPickUpModeSelectedState: State<Boolean>,
) : @Composable
(LazyItemScope) -> Unit {
    @Composable
    override fun invoke
                (itemScope: LazyItemScope) {
        // Nothing is drawn until storefronts are fetched, so an empty vrList before loading does
        // not show the card. After the fetch, the card shows only when the list is empty and
        // pickup mode is off.
        if (isStorefrontsFetchedState.value) {
            if (vrList.isEmpty() && !isPickUpModeSelectedState.value) {
                LahoreGeoFenceUi(
                    onClick = {
                        restaurantsViewModel.performUiEvent(HomeUIEvents.NavigateToAddressScreen)
                    },
                    geofenceImageUrl = restaurantsViewModel.getGeofenceImageUrl()
                )
            }
        }
    }
}

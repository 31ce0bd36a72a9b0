package com.zenravel.customer.android.presentation.ui.home.restaurants

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.zenravel.customer.domain.models.response.storefront.StoreFrontData

internal class HomeScreenHomeScreenContentClosure2x1x1x1x4(
    private val vrList: List<StoreFrontData?>,
    private val restaurantsViewModel: HomeViewModel,
    private val isStorefrontsFetchedDelegate: State<Boolean>,
    private val isPickUpModeSelectedDelegate: State<Boolean>,
) : @Composable
(LazyItemScope) -> Unit {
    @Composable
    override fun invoke
                (itemScope: LazyItemScope) {
        if (isStorefrontsFetchedDelegate.value) {
            if (vrList.isEmpty() && !isPickUpModeSelectedDelegate.value) {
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

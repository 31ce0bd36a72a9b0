package com.zenravel.customer.android.presentation.ui.home.restaurants

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.zenravel.customer.domain.models.response.storefront.StoreFrontData
import com.zenravel.customer.models.location.LocationDetails

internal class HomeScreenHomeScreenContentClosure2x1x1x1x1(
    private val restaurantsViewModel: HomeViewModel,
    private val isB2bEnableDelegate: State<Boolean>,
    private val isPickUpModeActiveForB2bDelegate: State<Boolean>,
    private val pickUpListVrDelegate: State<List<StoreFrontData>>,
    private val selectedPickupAddressDetailsDelegate: State<LocationDetails>,
    private val deliveryListVrDelegate: State<List<StoreFrontData>>,
    private val selectedDeliveryAddressDetailsDelegate: State<LocationDetails>,
    private val isPickUpModeSelectedDelegate: State<Boolean>,
) : @Composable
(LazyItemScope) -> Unit {
    @Composable
    override fun invoke
                (itemScope: LazyItemScope) {
        DeliveryOrPickupUi(
            modifier = Modifier,
            onDeliveryOrPickupItemClicked = HomeScreenHomeScreenContentClosure2x1x1x1x1x1(
                restaurantsViewModel,
                isB2bEnableDelegate,
                isPickUpModeActiveForB2bDelegate,
                pickUpListVrDelegate,
                selectedPickupAddressDetailsDelegate,
                deliveryListVrDelegate,
                selectedDeliveryAddressDetailsDelegate,
            ),
            isPickUpModeSelected = isPickUpModeSelectedDelegate.value,
            isB2BEnable = isB2bEnableDelegate.value,
            isPickUpModeActiveForB2B = isPickUpModeActiveForB2bDelegate.value
        )
    }
}

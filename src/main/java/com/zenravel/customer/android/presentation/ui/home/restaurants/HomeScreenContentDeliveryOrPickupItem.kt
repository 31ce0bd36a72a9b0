/*
 * Composable list row for the delivery/pickup toggle. It passes the current mode and the two B2B
 * flags into DeliveryOrPickupUi and wires its clicks to HomeScreenContentDeliveryOrPickupClick.
 * That handler receives the same State objects, not copies of their values, so its decisions use
 * the values current when the user taps.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.zenravel.customer.domain.models.response.storefront.StoreFrontData
import com.zenravel.customer.models.location.LocationDetails

internal class HomeScreenContentDeliveryOrPickupItem(
    private val restaurantsViewModel: HomeViewModel,
    private val isB2bEnableState: State<Boolean>,
    private val isPickUpModeActiveForB2bState: State<Boolean>,
    private val pickUpListVrState: State<List<StoreFrontData>>,
    private val selectedPickupAddressDetailsState: State<LocationDetails>,
    private val deliveryListVrState: State<List<StoreFrontData>>,
    private val selectedDeliveryAddressDetailsState: State<LocationDetails>,
    private val isPickUpModeSelectedState: State<Boolean>,
) : @Composable
(LazyItemScope) -> Unit {
    @Composable
    override fun invoke
                (itemScope: LazyItemScope) {
        DeliveryOrPickupUi(
            modifier = Modifier,
            onDeliveryOrPickupItemClicked = HomeScreenContentDeliveryOrPickupClick(
                restaurantsViewModel,
                isB2bEnableState,
                isPickUpModeActiveForB2bState,
                pickUpListVrState,
                selectedPickupAddressDetailsState,
                deliveryListVrState,
                selectedDeliveryAddressDetailsState,
            ),
            isPickUpModeSelected = isPickUpModeSelectedState.value,
            isB2BEnable = isB2bEnableState.value,
            isPickUpModeActiveForB2B = isPickUpModeActiveForB2bState.value
        )
    }
}

/*
 * Composable list row that shows the business-credits orders-remaining view. It draws only when
 * isB2bEnableState is true and vrList has entries, and otherwise renders nothing. A threshold from
 * b2bConfigsState decides whether the orders-remaining counter inside that view is visible.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.zenravel.customer.domain.models.response.storefront.StoreFrontData
import com.zenravel.customer.domain.models.response.userdata.VendorDetails
import com.zenravel.customer.firebase.models.b2bconfigs.B2bConfigs

internal class HomeScreenContentBusinessCreditsItem(
    private val vrList: List<StoreFrontData?>,
    private val restaurantsViewModel: HomeViewModel,
    private val businessWalletDetails: VendorDetails?,
    private val isB2bEnableState: State<Boolean>,
    private val b2bConfigsState: State<B2bConfigs>,
) : @Composable
(LazyItemScope) -> Unit {
    @Composable
    override fun invoke
                (itemScope: LazyItemScope) {
        if (isB2bEnableState.value) {
            if (!vrList.isEmpty()) {
                // businessWalletOrders comes from the view model's user data, and null counts as
                // 0. With 3 orders and a threshold of 5 the counter shows; with 8 it stays hidden.
                val shouldShowOrdersRemainingView =
                    (restaurantsViewModel.userData.vendorDetails?.businessWalletOrders
                        ?: 0) <= b2bConfigsState.value.orders_remaining_visible_under_threshold
                // The view gets businessWalletDetails from the constructor, while the visibility
                // flag above reads vendorDetails from the view model.
                BusinessCreditsOrdersRemainingUi(
                    vendorDetails = businessWalletDetails,
                    showOrdersRemainingUi = shouldShowOrdersRemainingView
                )
            }
        }
    }
}

/*
 * A lazy-list item for the order details screen: once loading ends, it shows driver info when the
 * first order has an agent, then the order details.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp.orderdetails

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.zenravel.customer.domain.models.response.orders.past.orderdetails.OrderData

internal class OrderDetailScreenUiContentItem(
    private val loading: State<Boolean>,
    private val pastOrderData: State<List<OrderData>>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope
    ) {
            // Nothing is drawn while loading; after that, first() requires at least one order.
            if (!loading.value) {
                if (pastOrderData.value.first().agentInfo != null) {
                    DriverInfo(pastOrderData.value)
                }
                OrderDetailsInfo(
                    pastOrderData.value
                )
            }
    }
}

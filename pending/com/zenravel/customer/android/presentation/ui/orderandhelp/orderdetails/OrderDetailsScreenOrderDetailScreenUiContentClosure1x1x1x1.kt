package com.zenravel.customer.android.presentation.ui.orderandhelp.orderdetails

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.zenravel.customer.domain.models.response.orders.past.orderdetails.OrderData

internal class OrderDetailsScreenOrderDetailScreenUiContentClosure1x1x1x1(
    private val loading: State<Boolean>,
    private val pastOrderData: State<List<OrderData>>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        `$this$item`: LazyItemScope,
        `$composer`: Composer,
        `$changed`: Int
    ) {
        if (`$changed` and 0x51 == 0x10 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    308105162,
                    `$changed`,
                    -1,
                    "com.zenravel.customer.android.presentation.ui.orderandhelp.orderdetails.OrderDetailScreenUiContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OrderDetailsScreen.kt:76)"
                )
            }
            if (!loading.value) {
                `$composer`.startReplaceableGroup(-1288449985)
                if (pastOrderData.value.first().agentInfo != null) {
                    DriverInfo(pastOrderData.value, `$composer`, 8)
                }
                `$composer`.endReplaceableGroup()
                OrderDetailsInfo(
                    pastOrderData.value,
                    `$composer`,
                    8
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

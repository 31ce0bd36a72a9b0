package com.zenravel.customer.android.presentation.ui.orderandhelp.orderdetails

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.domain.models.response.orders.past.orderdetails.OrderData

internal class OrderDetailsScreenDriverInfoClosure2x1x1x2x1(
    private val pastOrderData: List<OrderData>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(
        `$this$LazyRow`: androidx.compose.foundation.lazy.LazyListScope
    ) {
        `$this$LazyRow`.items(
            5,
            itemContent = composableLambdaInstance(
                1237825176,
                true
            ) { `$this$items`: LazyItemScope, it: Int, `$composer`: Composer, `$changed`: Int ->
                var `$dirty` = `$changed`
                if (`$changed` and 0x70 == 0) {
                    `$dirty` = `$dirty` or if (`$composer`.changed(it)) 0x20 else 0x10
                }
                if (`$dirty` and 0x2D1 xor 0x90 != 0 || !`$composer`.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1237825176,
                            `$changed`,
                            -1,
                            "com.zenravel.customer.android.presentation.ui.orderandhelp.orderdetails.DriverInfo.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OrderDetailsScreen.kt:153)"
                        )
                    }
                    RatingIcon(
                        if ((pastOrderData.first().agentInfo?.fleetRating ?: 0) > it) theme_light_primary else
                            Color.LightGray,
                        `$composer`,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    `$composer`.skipToGroupEnd()
                }
            } // composablelambda
        ) // items
    }
}

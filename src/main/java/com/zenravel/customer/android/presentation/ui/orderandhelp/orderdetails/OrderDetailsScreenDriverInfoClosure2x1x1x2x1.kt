package com.zenravel.customer.android.presentation.ui.orderandhelp.orderdetails

import androidx.compose.foundation.lazy.LazyListScope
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
            itemContent = { it: Int ->
                    RatingIcon(
                        if ((pastOrderData.first().agentInfo?.fleetRating ?: 0) > it) theme_light_primary else
                            Color.LightGray
                    )
            }
        ) // items
    }
}

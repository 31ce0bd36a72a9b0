/*
 * Fills a lazy row with five stars that show the fleet rating of the first order's agent.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp.orderdetails

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.Color
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.domain.models.response.orders.past.orderdetails.OrderData

internal class DriverInfoRatingStars(
    private val pastOrderData: List<OrderData>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(
        lazyRow: LazyListScope
    ) {
        // Star it (0 to 4) is lit when fleetRating exceeds it, so a rating of 3 lights stars 0 to
        // 2 and a missing agent or rating lights none. first() needs a non-empty list.
        lazyRow.items(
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

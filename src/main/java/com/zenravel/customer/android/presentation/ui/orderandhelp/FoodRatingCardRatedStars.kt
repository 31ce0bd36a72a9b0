/*
 * Fills a lazy row with five star icons showing the saved food rating, which is taken only from
 * the first entry of productsRatingData.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.Color
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.domain.models.response.orders.past.orderdetails.OrderData

internal class FoodRatingCardRatedStars(
    private val data: OrderData,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        // Example: a first rating of 2 lights indexes 0 and 1; no entries or a null rating count
        // as 0, leaving all five stars grey.
        lazyRow.items(5) { index ->
            // Stars up to the first product's rating are highlighted
            OrderRatingIcon(
                if ((data.productsRatingData?.firstOrNull()?.rating ?: 0) <= index) {
                    Color.LightGray
                } else {
                    theme_light_primary
                }
            )
        }
    }
}

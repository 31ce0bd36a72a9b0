/*
 * Draws one selectable chip per ordered product. Each chip owns a remembered selection flag and
 * passes it, along with the shared product rating list and the current food rating, to
 * FoodRatingCardProductChipContent, which toggles the flag and edits the list. The Surface reads
 * the same flag through isSelected to choose between the primary color and white.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.domain.models.request.orders.revieworder.ProductRating
import com.zenravel.customer.domain.models.response.orders.past.orderdetails.OrderData

internal class FoodRatingCardProductChips(
    private val data: OrderData,
    private val selectedProductsRatings: MutableState<List<ProductRating>>,
    private val selectedFoodRating: MutableState<Int>,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        val orderDetails = data.orderDetails
        // A null orderDetails list draws no chips at all.
        if (orderDetails != null) {
            // remember runs inside the loop, so each flag is bound to the chip's position in
            // composition rather than to the product.
            for (detail in orderDetails) {
                // Selection state kept per product chip
                val selected = remember { mutableStateOf(false) }
                Surface(
                    modifier = Modifier.padding(4.dp),
                    shape = RoundedCornerShape(16.dp),
                    color = if (isSelected(selected)) theme_light_primary else Color.White,
                    elevation = 8.dp,
                    content = { FoodRatingCardProductChipContent(
                        detail,
                        selected,
                        selectedProductsRatings,
                        selectedFoodRating,
                    )() }
                )
            }
        }
    }

    internal fun isSelected(selected: MutableState<Boolean>): Boolean {
        return selected.value
    }

    /**
     * Writes a chip's flag directly; the chip recolors on the next recomposition, while the shared
     * ratings list stays as it is.
     */
    internal fun setSelected(selected: MutableState<Boolean>, value: Boolean) {
        selected.value = value
    }
}

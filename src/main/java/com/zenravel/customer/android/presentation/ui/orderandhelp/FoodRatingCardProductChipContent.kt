/*
 * Draws the clickable name of one ordered product and keeps the shared per-product rating list in
 * step with the chip's selection flag, a flag the enclosing chip also reads for its color.
 * Selecting adds a ProductRating with the product id and the current food rating as text;
 * deselecting removes every entry with that id.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.domain.models.request.orders.revieworder.ProductRating
import com.zenravel.customer.domain.models.response.orders.past.orderdetails.OrderDetail
import ir.kaaveh.sdpcompose.ssp

/**
 * A content composable for [FoodRatingCard] which shows a product's chip
 */
internal class FoodRatingCardProductChipContent(
    private val detail: OrderDetail?,
    private val selectedProduct: MutableState<Boolean>,
    private val selectedProductsRatings: MutableState<List<ProductRating>>,
    private val selectedFoodRating: MutableState<Int>
) {

    @Composable
    operator fun invoke() {
        // A null detail draws no text, leaving the surrounding chip empty and unclickable.
        detail?.let {
            Text(
                text = (it.product?.productName).toString(),
                modifier = Modifier
                    .padding(horizontal = 10.dp, vertical = 10.dp)
                    .clickable {
                        // The flag is flipped before the branch, so the branch acts on the new
                        // value.
                        selectedProduct.value = !selectedProduct.value
                        if (selectedProduct.value) {
                            // The rating is captured at the moment of selection: with
                            // selectedFoodRating at 4 the entry holds "4", and a later star change
                            // does not update entries already in the list.
                            selectedProductsRatings.value = selectedProductsRatings.value + ProductRating(
                                it.product?.productId,
                                selectedFoodRating.value.toString()
                            )
                        } else {
                            // Removal filters by product id, so every entry with this id goes,
                            // duplicates included; null ids match one another, so deselecting a
                            // product with a null id removes all entries whose id is null.
                            selectedProductsRatings.value =
                                selectedProductsRatings.value.filter { item: ProductRating ->
                                    item.productId != it.product?.productId
                                }.toMutableList()
                        }
                    },
                color = if (selectedProduct.value) Color.White else theme_light_primary,
                fontSize = 10.ssp,
                fontWeight = FontWeight.SemiBold,
                style = byte_Typography.body1
            )
        }
    }
}

/*
 * Holds one serializable cart line for a product, with its customizations, and works out its cost
 * from them.
 */
package com.zenravel.customer.domain.models.cart

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Cart(
    var customizations: List<Customization> = emptyList(),
    @SerialName("product_id") val productId: Int? = 0,
    var quantity: Int? = 0,
    @SerialName("return_enabled") val returnEnabled: Int? = 0,
    @SerialName("total_price") val totalPrice: Double = 0.0,
    @SerialName("unit_price") val unitPrice: Double? = 0.0,
    val productName: String = "",
    val storeFrontId: Int? = 0,
    val storeFrontName: String? = "",
    val storeFrontBannerImage: String? = "",
    var minimumOrderValue: Int = 0
){
    companion object

    /**
     * Sums each customization's totalPrice, counting null as zero, then adds the line's
     * totalPrice.
     */
    fun getTotalPriceIncludingCustomizationsCost(): Double{
        var customizationPriceTotal = 0.0
        customizations.forEach { customization ->
            customizationPriceTotal += customization.totalPrice ?: 0.0
        }

        // The sum is multiplied by quantity, so a null quantity gives 0; e.g. totalPrice 10,
        // customizations 2 and 3, quantity 2 gives 30.
        return (totalPrice + customizationPriceTotal) * (quantity?.toDouble() ?:0.0)
    }
}

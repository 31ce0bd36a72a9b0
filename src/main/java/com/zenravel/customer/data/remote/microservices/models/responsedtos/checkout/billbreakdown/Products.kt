/*
 * One product line of the bill breakdown as the backend returns it, with snake_case keys mapped to
 * properties. Every scalar is nullable and customizations default to an empty list, so partial
 * entries still decode.
 */
package com.zenravel.customer.data.remote.microservices.models.responsedtos.checkout.billbreakdown

import com.zenravel.customer.domain.models.cart.Customization
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Products(
    @SerialName("product_id")
    val productId: Int? = null,
    @SerialName("product_name")
    val productName: String? = null,
    @SerialName("quantity")
    val quantity: Int? = null,
    @SerialName("unit_price")
    val unitPrice: Double? = null,
    @SerialName("total_price")
    val totalPrice: Double? = null,
    @SerialName("customizations")
    val customizations: List<Customization> = emptyList()
)

/*
 * Serializable customization record that maps the cust_id, total_price and unit_price serial names
 * onto its fields; quantity and totalPrice are var, so callers can change them in place.
 */
package com.zenravel.customer.domain.models.cart

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Customization(
    @SerialName(value = "cust_id")
    val custId: Int? = null,
    val name: String? = null,
    var quantity: Int? = null,
    @SerialName(value = "total_price")
    var totalPrice: Double? = null,
    @SerialName(value = "unit_price")
    val unitPrice: Double? = null,

)

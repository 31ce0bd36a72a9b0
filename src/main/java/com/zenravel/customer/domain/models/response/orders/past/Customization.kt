/*
 * One customization line of a past order. Quantity, unit price and total price are each decoded as
 * sent, and this class derives none of them from the others.
 */
package com.zenravel.customer.domain.models.response.orders.past

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Customization(
    @SerialName("cust_id")
    val custId: Int? = null,
    @SerialName("cust_name")
    val custName: String? = null,
    @SerialName("quantity")
    val quantity: Int? = null,
    @SerialName("total_price")
    val totalPrice: Double? = null,
    @SerialName("unit_price")
    val unitPrice: Double? = null
)

/*
 * A price entry with price type and unit, all nullable Ints, so a decimal price such as 12.5 fails
 * decoding.
 */
package com.zenravel.customer.domain.models.response.orders.past

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MultiPrice(
    val price: Int? = null,
    @SerialName("price_type")
    val priceType: Int? = null,
    val unit: Int? = null
)

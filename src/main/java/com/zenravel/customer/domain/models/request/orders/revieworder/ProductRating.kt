/*
 * Rating for one product in a review, sent as product_id and a rating string. Null fields are
 * dropped from the encoded JSON.
 */
package com.zenravel.customer.domain.models.request.orders.revieworder

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductRating(
    @SerialName("product_id")
    val productId: Int? = null,
    @SerialName("rating")
    val rating: String? = null
)

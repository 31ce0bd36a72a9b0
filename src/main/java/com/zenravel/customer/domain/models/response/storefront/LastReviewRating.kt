/*
 * Holds one customer review and rating for a storefront, decoded from JSON by
 * kotlinx.serialization using the snake_case key names in each @SerialName.
 */
package com.zenravel.customer.domain.models.response.storefront

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a default, so a missing key decodes to "" or 0, while an explicit
 * JSON null stays null. The date-time is kept as raw text and is not parsed.
 */
@Serializable
data class LastReviewRating(
    @SerialName("creation_datetime")
    val creationDatetime: String? = "",
    @SerialName("customer_email")
    val customerEmail: String? = "",
    @SerialName("customer_id")
    val customerId: Int? = 0,
    @SerialName("customer_name")
    val customerName: String? = "",
    @SerialName("id")
    val id: Int? = 0, 
    @SerialName("rating")
    val rating: Int? = 0,
    @SerialName("review")
    val review: String? = "",
    @SerialName("storefront_user_id")
    val storefrontUserId: String? = ""
)

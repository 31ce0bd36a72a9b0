/*
 * Serializable holder with the same shape as Delivery: optional text and tags, both defaulting to
 * null when absent.
 */
package com.zenravel.customer.domain.models.response.orders.past.orderRating.questionsandtags

import kotlinx.serialization.Serializable

@Serializable
data class Food(
    val tags : List<String?>? = null,
    val text : String? = null
)

/*
 * Rating questions for an order, reached through rating_data and then questions. The delivery and
 * food lists are each nullable and may hold null entries.
 */
package com.zenravel.customer.domain.models.response.orders.past.orderRating.questionsandtags

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuestionsAndTagsData(
    @SerialName("rating_data")
    val ratingData: RatingData? = null
)

@Serializable
data class RatingData(
    val questions: Questions? = null
)

@Serializable
data class Questions(
    val delivery: List<Delivery?>? = null,
    val food: List<Food?>? = null
)

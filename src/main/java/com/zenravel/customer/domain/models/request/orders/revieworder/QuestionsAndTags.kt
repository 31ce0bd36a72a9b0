/*
 * Groups a review's delivery and food question lists; either list may be missing.
 */
package com.zenravel.customer.domain.models.request.orders.revieworder

import kotlinx.serialization.Serializable

@Serializable
data class QuestionsAndTags(
    val delivery: List<Delivery>? = null,
    val food: List<Food>? = null
)

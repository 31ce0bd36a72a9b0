/*
 * Serializable API response that wraps optional questions-and-tags data on top of BaseApiResponse.
 */
package com.zenravel.customer.domain.models.response.orders.past.orderRating.questionsandtags

import com.zenravel.customer.data.remote.base.models.BaseApiResponse
import kotlinx.serialization.Serializable

/**
 * Because data defaults to null, kotlinx.serialization still decodes payloads that omit the key.
 */
@Serializable
data class QuestionsAndTagsResponse(
    val data: QuestionsAndTagsData? = null
): BaseApiResponse()

/*
 * Request body for rating an order's delivery and products by job, serialized with snake_case JSON
 * keys.
 */
package com.zenravel.customer.domain.models.request.orders.revieworder

import com.zenravel.customer.domain.models.request.BaseRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, and kotlinx.serialization skips default-valued properties
 * unless encodeDefaults is enabled.
 */
@Serializable
data class ReviewOrderRequest(
    @SerialName("delivery_rating")
    val deliveryRating: Int? = null,
    @SerialName("job_hash")
    val jobHash: String? = null,
    @SerialName("job_id")
    val jobId: Int? = null,
    @SerialName("product_rating")
    val productRating: List<ProductRating?>? = null,
    @SerialName("questions_and_tags")
    val questionsAndTags: QuestionsAndTags? = null
):BaseRequest()

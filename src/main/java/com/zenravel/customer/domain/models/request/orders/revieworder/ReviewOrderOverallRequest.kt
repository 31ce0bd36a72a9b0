/*
 * Holds a customer's overall review of a job, a comment and a rating, plus a domain name,
 * serialized by kotlinx.serialization under snake_case keys.
 */
package com.zenravel.customer.domain.models.request.orders.revieworder

import com.zenravel.customer.domain.models.request.BaseRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a caller can send any subset; whether those nulls are written
 * depends on the Json configuration.
 */
@Serializable
data class ReviewOrderOverallRequest(
    @SerialName("job_id")
    val jobId: Int? = null,
    @SerialName("customer_comment")
    val customerComment: String? = null,
    @SerialName("customer_rating")
    val customerRating: Int? = null,
    @SerialName("domain_name")
    val domainName: String? = null
) : BaseRequest()

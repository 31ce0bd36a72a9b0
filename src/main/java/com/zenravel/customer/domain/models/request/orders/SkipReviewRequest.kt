/*
 * Body for skipping an order's review: job_id, plus the fields from BaseRequest. A null job_id is
 * left out of the encoded JSON.
 */
package com.zenravel.customer.domain.models.request.orders

import com.zenravel.customer.domain.models.request.BaseRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SkipReviewRequest(
    @SerialName("job_id")
    val jobId: Int?
) : BaseRequest()

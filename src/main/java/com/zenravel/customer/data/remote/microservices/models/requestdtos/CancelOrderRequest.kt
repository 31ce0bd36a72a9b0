/*
 * Request body for cancelling an order. It is sent as JSON with job_id and reason, next to
 * whatever fields BaseRequest adds.
 */
package com.zenravel.customer.data.remote.microservices.models.requestdtos

import com.zenravel.customer.domain.models.request.BaseRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CancelOrderRequest(
    @SerialName("job_id")
    val jobId: Int,
    @SerialName("reason")
    val reason: String
) : BaseRequest()

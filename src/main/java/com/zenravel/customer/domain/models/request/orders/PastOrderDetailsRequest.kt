/*
 * Serializable request payload holding a business model type, a job id and agent info, written
 * under snake_case JSON keys and extending BaseRequest.
 */
package com.zenravel.customer.domain.models.request.orders

import com.zenravel.customer.domain.models.request.BaseRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of the three fields has a default, so decoding fails when any of their keys is missing.
 */
@Serializable
data class PastOrderDetailsRequest(
    @SerialName("business_model_type")
    val businessModelType: String,
    @SerialName("job_id")
    val jobId: Int,
    @SerialName("agent_info")
    val agentInfo: String
) : BaseRequest()

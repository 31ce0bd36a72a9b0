/*
 * Serializable request model carrying one string flag under the JSON key is_paid_plan, extending
 * BaseRequest.
 */
package com.zenravel.customer.data.remote.microservices.models.requestdtos

import com.zenravel.customer.domain.models.request.BaseRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The flag is a String rather than a Boolean, and defaults to "false" when omitted.
 */
@Serializable
data class GetRewardPlansRequest(
    @SerialName("is_paid_plan")
    val isPaidPlan: String = "false"
):BaseRequest()

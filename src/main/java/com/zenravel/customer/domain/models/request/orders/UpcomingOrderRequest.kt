package com.zenravel.customer.domain.models.request.orders

import com.zenravel.customer.domain.models.request.BaseRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request data for fetching upcoming orders from the API.
 */
@Serializable
data class UpcomingOrderRequest(
    @SerialName("jobs_grouping_type")
    val jobsGroupingType: Int = 0,
    @SerialName("agent_info")
    val agentInfo: Int = 0,
    @SerialName("limit")
    val limit: Int = -1
) : BaseRequest()

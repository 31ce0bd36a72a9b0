/*
 * Carries optional grouping, agent-info and paging values for a past-orders request, serialized
 * under snake_case keys.
 */
package com.zenravel.customer.domain.models.request.orders

import com.zenravel.customer.domain.models.request.BaseRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so callers set only the values they need.
 */
@Serializable
data class PastOrderRequest(
    @SerialName("jobs_grouping_type")
    val jobsGroupingType: Int? = null,
    @SerialName("agent_info")
    val agentInfo: Int? = null,
    @SerialName("limit")
    val limit: Int? = null,
    @SerialName("offset")
    val offset: Int? = null
): BaseRequest()

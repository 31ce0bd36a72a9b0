/*
 * Serializable response that extends BaseApiResponse and carries a list of OrderData.
 */
package com.zenravel.customer.domain.models.response.orders.past.orderdetails

import com.zenravel.customer.data.remote.base.models.BaseApiResponse
import kotlinx.serialization.Serializable

/**
 * A missing data key decodes to an empty list instead of failing.
 */
@Serializable
data class OrderDetailsResponse(val data: List<OrderData> = arrayListOf()) : BaseApiResponse()

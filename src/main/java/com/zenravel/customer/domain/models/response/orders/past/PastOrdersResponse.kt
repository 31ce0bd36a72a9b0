/*
 * Decodes past orders from the data key into lists of PastOrderData on top of BaseApiResponse.
 */
package com.zenravel.customer.domain.models.response.orders.past

import com.zenravel.customer.data.remote.base.models.BaseApiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If data is absent, the default is an outer list holding one empty inner list, not an empty list.
 */
@Serializable
data class PastOrdersResponse(
    @SerialName("data")
    val data: List<List<PastOrderData>> = mutableListOf(mutableListOf())
): BaseApiResponse()

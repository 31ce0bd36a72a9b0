/*
 * Serializable response model holding upcoming order entries grouped as a list of lists.
 */
package com.zenravel.customer.domain.models.response.orders.past.upcomingorders

import com.zenravel.customer.data.remote.base.models.BaseApiResponse
import kotlinx.serialization.Serializable

/**
 * If data is missing from the input, the default outer list has size one (one empty inner list),
 * not zero.
 */
@Serializable
data class UpcomingOrdersResponse(
    val data: List<List<UpcomingOrderData>> = mutableListOf(arrayListOf())
): BaseApiResponse()

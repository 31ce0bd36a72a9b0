/*
 * Reply to a rider lookup: the BaseApiResponse fields plus a RiderDetails payload under data, null
 * when absent.
 */
package com.zenravel.customer.domain.models.response.orders.past.upcomingriderdetails

import com.zenravel.customer.data.remote.base.models.BaseApiResponse
import kotlinx.serialization.Serializable

@Serializable
data class UpcomingRiderDetailsResponse(
    val data: RiderDetails? = null
) : BaseApiResponse()

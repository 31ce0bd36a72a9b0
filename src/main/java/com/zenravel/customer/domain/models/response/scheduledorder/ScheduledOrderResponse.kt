/*
 * Reply listing delivery time slots. The JSON data object becomes scheduledTimeSlots, which holds
 * a nullable list of possibly null Slot entries and an Int schedule cutoff time.
 */
package com.zenravel.customer.domain.models.response.scheduledorder

import com.zenravel.customer.data.remote.base.models.BaseApiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScheduledOrderResponse(
    @SerialName("data")
    val scheduledTimeSlots: ScheduledTimeSlots? = null
) : BaseApiResponse()

@Serializable
data class ScheduledTimeSlots(
    @SerialName("slots")
    val slots: List<Slot?>? = null,
    @SerialName("schedule_cutoff_time")
    val scheduleCutoffTime: Int? = null
)

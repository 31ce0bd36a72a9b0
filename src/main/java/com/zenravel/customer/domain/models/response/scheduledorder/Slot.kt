/*
 * One delivery time slot: date, start time and end time as unparsed strings, plus a Double
 * delivery charge, each nullable.
 */
package com.zenravel.customer.domain.models.response.scheduledorder

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Slot(
    @SerialName("date")
    val date: String? = null,
    @SerialName("start_time")
    val startTime: String? = null,
    @SerialName("end_time")
    val endTime: String? = null,
    @SerialName("delivery_charge")
    val deliveryCharge: Double? = null
)

/*
 * Holds one task-history entry that kotlinx.serialization decodes from JSON, mapping each
 * snake_case key onto a Kotlin property through SerialName.
 */
package com.zenravel.customer.domain.models.response.orders.past.upcomingorders

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload that lacks any of these keys still decodes, and
 * callers must handle null for each field.
 */
@Serializable
data class TaskHistory(
    @SerialName("creation_datetime")
    val creationDatetime: String? = null,
    @SerialName("description")
    val description: String? = null,
    @SerialName("fleet_id")
    val fleetId: Int? = null,
    @SerialName("fleet_name")
    val fleetName: String? = null,
    @SerialName("job_id")
    val jobId: Int? = null,
    @SerialName("latitude")
    val latitude: Double? = null,
    @SerialName("longitude")
    val longitude: Double? = null,
    @SerialName("type")
    val type: String? = null
)

/*
 * The property name is the JSON key, so its spelling must match the configuration key exactly.
 */
package com.zenravel.customer.firebase.models.customizedschedulingconfigs

import kotlinx.serialization.Serializable

@Serializable
data class CustomizedSchedulingConfigs(
    val no_available_time_slots_error_messsage: String = ""
)

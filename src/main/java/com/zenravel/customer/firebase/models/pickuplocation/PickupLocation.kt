/*
 * One configured pickup point. Latitude and longitude are strings that must be parsed before use.
 */
package com.zenravel.customer.firebase.models.pickuplocation

import kotlinx.serialization.Serializable

@Serializable
data class PickupLocation(
    val name: String? = null,
    val address: String? = null,
    val latitude: String? = null,
    val longitude: String? = null
)

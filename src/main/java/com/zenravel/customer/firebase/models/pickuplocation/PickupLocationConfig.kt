/*
 * Configured pickup points, an empty list when the key is absent.
 */
package com.zenravel.customer.firebase.models.pickuplocation

import kotlinx.serialization.Serializable

@Serializable
data class PickupLocationConfig(
    val pickup_locations: List<PickupLocation> = emptyList()
)

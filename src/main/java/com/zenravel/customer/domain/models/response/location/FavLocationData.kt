/*
 * Wraps the favLocations JSON array, exposed as savedLocations, which is an empty list when the
 * key is absent.
 */
package com.zenravel.customer.domain.models.response.location

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FavLocationData(
    @SerialName("favLocations")
    val savedLocations: List<SavedLocation> = emptyList()
)

/*
 * Serializable latitude/longitude pair; a missing key decodes to 0.0, while an explicit JSON null
 * stays null.
 */
package com.zenravel.customer.domain.models.response.location

import kotlinx.serialization.Serializable

@Serializable
data class Location(
    val lat: Double? = 0.0,
    val lng: Double? = 0.0
) {
    companion object;
}

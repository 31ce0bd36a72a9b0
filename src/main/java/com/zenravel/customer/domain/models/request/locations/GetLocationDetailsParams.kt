/*
 * Carries four string parameters as a kotlinx-serializable data class with value-based equality
 * and copy.
 */
package com.zenravel.customer.domain.models.request.locations

import kotlinx.serialization.Serializable

@Serializable
data class GetLocationDetailsParams(
    val placeId: String,
    val channel: String,
    val key: String,
    val fields: String
)

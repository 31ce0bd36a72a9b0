/*
 * A place-search reply: its predictions, an empty list when the key is absent, and a status
 * string.
 */
package com.zenravel.customer.domain.models.response.location

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchPlacesResponse(
    @SerialName("predictions")
    val predictions: List<Prediction> = emptyList(),
    @SerialName("status")
    val status: String = ""
)

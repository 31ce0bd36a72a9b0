/*
 * Holds a decoded location-detail reply: attribution strings, an optional result and a status
 * string, with defaults used when fields are absent.
 */
package com.zenravel.customer.domain.models.response.location

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class LocationDetailResponse(
    @SerialName("html_attributions")
    val htmlAttributions: List<String?>? = emptyList(),
    @SerialName("result")
    val result: Result? = null,
    @SerialName("status")
    val status: String = ""
)

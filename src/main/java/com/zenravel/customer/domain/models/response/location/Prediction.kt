/*
 * Holds one place-autocomplete prediction decoded with kotlinx.serialization, mapping the
 * snake_case JSON keys onto Kotlin properties.
 */
package com.zenravel.customer.domain.models.response.location

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key decodes to the property's default (an empty string, an empty list or
 * StructuredFormatting()), while an explicit JSON null stays null.
 */
@Serializable
data class Prediction(
    @SerialName("description")
    val description: String? = "",
    @SerialName("matched_substrings")
    val matchedSubstrings: List<MatchedSubstring?>? = listOf(),
    @SerialName("place_id")
    val placeId: String? = "",
    @SerialName("reference")
    val reference: String? = "",
    @SerialName("structured_formatting")
    val structuredFormatting: StructuredFormatting? = StructuredFormatting(),
    @SerialName("terms")
    val terms: List<Term?>? = listOf(),
    @SerialName("types")
    val types: List<String?>? = listOf()
)

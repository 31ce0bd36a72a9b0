/*
 * Maps snake_case JSON keys onto a main text, its matched substrings and a secondary text.
 */
package com.zenravel.customer.domain.models.response.location

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode as empty values, but the list and its elements can still be null.
 */
@Serializable
data class StructuredFormatting(
    @SerialName("main_text")
    val mainText: String? = "",
    @SerialName("main_text_matched_substrings")
    val mainTextMatchedSubstrings: List<MainTextMatchedSubstring?>? = emptyList(),
    @SerialName("secondary_text")
    val secondaryText: String? = "",
)

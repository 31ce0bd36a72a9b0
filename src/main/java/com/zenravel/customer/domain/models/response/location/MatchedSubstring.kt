/*
 * Serializable length and offset pair; each defaults to zero when the field is absent from input.
 */
package com.zenravel.customer.domain.models.response.location

import kotlinx.serialization.Serializable

@Serializable
data class MatchedSubstring(
    val length: Int? = 0,
    val offset: Int? = 0
)

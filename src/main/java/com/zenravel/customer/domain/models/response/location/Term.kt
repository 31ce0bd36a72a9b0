/*
 * An offset and text value pair, both nullable and null by default.
 */
package com.zenravel.customer.domain.models.response.location

import kotlinx.serialization.Serializable

@Serializable
data class Term(
    val offset: Int? = null,
    val value: String? = null
)

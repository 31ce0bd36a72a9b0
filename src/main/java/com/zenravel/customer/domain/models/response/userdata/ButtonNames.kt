/*
 * Serializable pair of add and remove button labels.
 */
package com.zenravel.customer.domain.models.response.userdata

import kotlinx.serialization.Serializable

/**
 * Missing keys decode as null.
 */
@Serializable
data class ButtonNames(
    val add: String? = null,
    val remove: String? = null
)

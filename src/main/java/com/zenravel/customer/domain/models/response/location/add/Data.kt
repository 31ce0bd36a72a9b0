/*
 * Serializable payload holding one nullable id, which is null when the field is absent.
 */
package com.zenravel.customer.domain.models.response.location.add

import kotlinx.serialization.Serializable

@Serializable
data class Data(
    val id: Int? = null,
)

/*
 * Serializable holder of data, message and status; the null defaults let input with missing fields
 * still decode.
 */
package com.zenravel.customer.domain.basemodel

import kotlinx.serialization.Serializable

@Serializable
data class BaseModel(
    val data: Data? = null,
    val message: String? = null,
    val status: Int? = null
)

/*
 * Serializable id-and-name pair whose fields both stay null when missing from input.
 */
package com.zenravel.customer.domain.models.response.appconfiguration

import kotlinx.serialization.Serializable

@Serializable
data class UserRight(
    val id: Int? = null,
    val name: String? = null
)

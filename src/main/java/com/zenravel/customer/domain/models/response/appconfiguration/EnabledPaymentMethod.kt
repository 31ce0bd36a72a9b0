/*
 * Serializable pair of nullable integers that default to null when missing from input.
 */
package com.zenravel.customer.domain.models.response.appconfiguration

import kotlinx.serialization.Serializable

@Serializable
data class EnabledPaymentMethod(
    val enabled: Int? = null,
    val value: Int? = null
)

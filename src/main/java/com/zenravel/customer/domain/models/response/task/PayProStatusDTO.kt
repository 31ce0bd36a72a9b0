/*
 * A PayPro payment status kept as a nullable raw string.
 */
package com.zenravel.customer.domain.models.response.task

import kotlinx.serialization.Serializable

@Serializable
data class PayProStatusDTO(
    val status: String? = null
)

/*
 * Serializable DTO for one bill promo; an absent id or code field decodes to null.
 */
package com.zenravel.customer.data.remote.microservices.models.responsedtos.checkout.billbreakdown

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Promos(
    @SerialName("id")
    val id: Int? = null,
    @SerialName("code")
    val code: String? = null
)

/*
 * Referral details, holding only the optional sender description text.
 */
package com.zenravel.customer.domain.models.response.userdata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Referral(
    @SerialName("sender_description")
    val senderDescription: String? = null
)

/*
 * Reply to creating a PayPro order, carrying only an optional payment link.
 */
package com.zenravel.customer.domain.models.response.task

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreatePayProOrderDTO(
    @SerialName("pay_link")
    val payLink: String? = null
)

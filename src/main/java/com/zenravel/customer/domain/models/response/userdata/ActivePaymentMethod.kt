/*
 * Describes one payment method decoded by kotlinx.serialization, mapping snake_case keys.
 */
package com.zenravel.customer.domain.models.response.userdata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys get the defaults; explicit JSON null stays null.
 */
@Serializable
data class ActivePaymentMethod(
    val enabled: Int? = 0,
    val label: String? = "",
    val name: String? = "",
    @SerialName("payment_mode") val paymentMode: Int? = 0,
    @SerialName("payment_process_type") val paymentProcessType: Int? = 0,
    val value: Int? = 0
)

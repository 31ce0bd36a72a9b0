/*
 * Card payment switch and its disabled message. Both levels are nullable, so a missing block gives
 * null.
 */
package com.zenravel.customer.firebase.models.orderpaymentconfig

import kotlinx.serialization.Serializable

@Serializable
data class OrderPaymentConfigs(
    val payment_by_card: PaymentByCard? = null
)

@Serializable
data class PaymentByCard(
    val is_enabled: Boolean? = null,
    val disabled_message: String? = null
)

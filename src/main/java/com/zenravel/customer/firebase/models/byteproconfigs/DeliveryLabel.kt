/*
 * Serializable on/off flag plus postifx_text for a delivery label, both defaulted when absent.
 */
package com.zenravel.customer.firebase.models.byteproconfigs

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryLabel(
    val enabled: Boolean = false,
    val postifx_text: String = ""
)

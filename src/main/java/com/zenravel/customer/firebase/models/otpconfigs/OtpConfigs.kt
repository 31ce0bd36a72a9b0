/*
 * OTP resend settings, defaulting to a 60 second timer and a threshold of 1.
 */
package com.zenravel.customer.firebase.models.otpconfigs

import kotlinx.serialization.Serializable

@Serializable
data class OtpConfigs(
    val resend_timer_in_seconds: Int = 60,
    val resend_count_threshold: Int = 1
)

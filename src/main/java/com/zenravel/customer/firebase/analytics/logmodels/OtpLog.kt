/*
 * Pairs a phone number with its source and exposes both as event parameters.
 */
package com.zenravel.customer.firebase.analytics.logmodels

data class OtpLog(
    val phone: String,
    val source: String
)

fun OtpLog.getEventParams(): Map<String, Any?> {
    return mutableMapOf<String, Any?>().apply {
        put("phone", phone)
        put("otp_source", source)
    }
}

/*
 * Holds a phone number and its source, and on each invocation combines them into an OtpLog that is
 * logged as requested.
 */
package com.zenravel.customer.firebase.analytics

import com.zenravel.customer.firebase.analytics.logmodels.OtpLog

internal class AnalyticsControllerLogOtpRequestedAction(
    private val phone: String,
    private val source: String
) : (BaseAnalytics) -> Unit {
    override fun invoke(it: BaseAnalytics) {
        val otpLog = OtpLog(phone, source)
        it.logOtpRequested(otpLog)
    }
}

/*
 * Logs a sign-out built from the user's vendor details; when those are null nothing is logged, and
 * unlike sign-in the user info is not touched.
 */
package com.zenravel.customer.firebase.analytics

import com.zenravel.customer.domain.models.response.userdata.User
import com.zenravel.customer.firebase.analytics.logmodels.AuthLog

internal class AnalyticsControllerLogSignOutAction(private val userData: User) : (BaseAnalytics) -> Unit {
    override fun invoke(it: BaseAnalytics) {
        userData.vendorDetails?.let { vendorDetails ->
            it.logSignOut(AuthLog(vendorDetails))
        }
    }
}

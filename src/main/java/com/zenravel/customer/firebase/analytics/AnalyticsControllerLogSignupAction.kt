/*
 * Holds the new vendor, possibly null; when applied, it updates the analytics user info and then
 * logs a sign-up built from the same details.
 */
package com.zenravel.customer.firebase.analytics

import com.zenravel.customer.domain.models.response.userdata.VendorDetails
import com.zenravel.customer.firebase.analytics.logmodels.AuthLog

internal class AnalyticsControllerLogSignupAction(private val vendor: VendorDetails?) : (BaseAnalytics) -> Unit {
    override fun invoke(it: BaseAnalytics) {
        // With a null vendor neither call is made, so no user info is updated and no sign-up is
        // logged.
        vendor?.let { vendorDetails ->
            it.updateUserInfo(vendorDetails)
            it.logSignUp(AuthLog(vendorDetails))
        }
    }
}

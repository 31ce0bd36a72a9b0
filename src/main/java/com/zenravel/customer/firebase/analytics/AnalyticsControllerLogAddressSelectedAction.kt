/*
 * Keeps an optional LocationDetails and, when applied, wraps it in an AddressLog and logs a
 * selected address; a null location goes to AddressLog as null.
 */
package com.zenravel.customer.firebase.analytics

import com.zenravel.customer.firebase.analytics.logmodels.AddressLog
import com.zenravel.customer.models.location.LocationDetails

internal class AnalyticsControllerLogAddressSelectedAction(private val locationDetails: LocationDetails?) : (BaseAnalytics) -> Unit {
    override fun invoke(it: BaseAnalytics) {
        it.logAddressSelected(AddressLog(locationDetails))
    }
}

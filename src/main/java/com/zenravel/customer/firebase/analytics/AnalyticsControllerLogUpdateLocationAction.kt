/*
 * Stores the location on the analytics object as userLocation and then logs a location update with
 * the same details.
 */
package com.zenravel.customer.firebase.analytics

import com.zenravel.customer.models.location.LocationDetails

internal class AnalyticsControllerLogUpdateLocationAction(private val locationDetails: LocationDetails) : (BaseAnalytics) -> Unit {
    override fun invoke(it: BaseAnalytics) {
        // Set before logging, so that logUpdateLocation can already see the new value if it reads
        // this property.
        it.userLocation = locationDetails
        it.logUpdateLocation(locationDetails)
    }
}

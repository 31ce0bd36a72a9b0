/*
 * Stateless action that switches on geofence tracking in whichever BaseAnalytics it is applied to.
 */
package com.zenravel.customer.firebase.analytics

internal object AnalyticsControllerEnableGeofenceTrackingAction : (BaseAnalytics) -> Unit {
    override fun invoke(it: BaseAnalytics) {
        it.enableGeofenceTracking()
    }
}

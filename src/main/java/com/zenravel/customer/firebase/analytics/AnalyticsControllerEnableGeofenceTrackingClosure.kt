package com.zenravel.customer.firebase.analytics

internal object AnalyticsControllerEnableGeofenceTrackingClosure : (BaseAnalytics) -> Unit {
    override fun invoke(it: BaseAnalytics) {
        it.enableGeofenceTracking()
    }
}

package com.zenravel.customer.firebase.analytics

internal object AnalyticsControllerFirebaseAnalyticsClosure2 : () -> FireBaseAnalytics {
    override operator fun invoke(): FireBaseAnalytics {
        return FireBaseAnalytics
    }
}

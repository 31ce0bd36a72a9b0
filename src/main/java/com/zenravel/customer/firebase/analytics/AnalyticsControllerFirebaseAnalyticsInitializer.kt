/*
 * Supplier that returns the FireBaseAnalytics object itself on every call rather than creating an
 * instance.
 */
package com.zenravel.customer.firebase.analytics

internal object AnalyticsControllerFirebaseAnalyticsInitializer : () -> FireBaseAnalytics {
    override operator fun invoke(): FireBaseAnalytics {
        return FireBaseAnalytics
    }
}

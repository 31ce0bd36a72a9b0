/*
 * Stateless action that logs a home page visit without any payload.
 */
package com.zenravel.customer.firebase.analytics

internal object AnalyticsControllerLogHomePageVisitedAction : (BaseAnalytics) -> Unit {
    override fun invoke(it: BaseAnalytics) {
        it.logHomePageVisited()
    }
}

package com.zenravel.customer.firebase.analytics

internal object AnalyticsControllerLogHomePageVisitedClosure : (BaseAnalytics) -> Unit {
    override fun invoke(it: BaseAnalytics) {
        it.logHomePageVisited()
    }
}

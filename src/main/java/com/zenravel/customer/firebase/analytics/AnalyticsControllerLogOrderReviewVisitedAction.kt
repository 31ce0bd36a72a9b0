/*
 * Passes a FeedbackVisitedLog, already built by the caller, unchanged to logOrderFeedbackVisited
 * of the given BaseAnalytics.
 */
package com.zenravel.customer.firebase.analytics

import com.zenravel.customer.firebase.analytics.logmodels.FeedbackVisitedLog

internal class AnalyticsControllerLogOrderReviewVisitedAction(
    private val feedbackVisitedLog: FeedbackVisitedLog
) : (BaseAnalytics) -> Unit {
    override fun invoke(it: BaseAnalytics) {
        it.logOrderFeedbackVisited(feedbackVisitedLog)
    }
}

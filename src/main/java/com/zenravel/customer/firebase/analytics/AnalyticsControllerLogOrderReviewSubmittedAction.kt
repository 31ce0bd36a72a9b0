/*
 * Passes a FeedbackSubmittedLog, already built by the caller, unchanged to
 * logOrderFeedbackSubmitted of the given BaseAnalytics.
 */
package com.zenravel.customer.firebase.analytics

import com.zenravel.customer.firebase.analytics.logmodels.FeedbackSubmittedLog

internal class AnalyticsControllerLogOrderReviewSubmittedAction(
    private val feedbackSubmittedLog: FeedbackSubmittedLog
) : (BaseAnalytics) -> Unit {
    override fun invoke(it: BaseAnalytics) {
        it.logOrderFeedbackSubmitted(feedbackSubmittedLog)
    }
}

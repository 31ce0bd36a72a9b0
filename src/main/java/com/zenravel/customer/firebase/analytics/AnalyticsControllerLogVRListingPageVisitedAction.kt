/*
 * Holds the list of storefronts shown and, when applied, wraps the whole list in one VrtListingLog
 * that is logged as a visit to the listing page.
 */
package com.zenravel.customer.firebase.analytics

import com.zenravel.customer.domain.models.response.storefront.StoreFrontData
import com.zenravel.customer.firebase.analytics.logmodels.VrtListingLog

internal class AnalyticsControllerLogVRListingPageVisitedAction(
    private val merchantsArrayList: List<StoreFrontData>
) : (BaseAnalytics) -> Unit {
    override fun invoke(it: BaseAnalytics) {
        it.logVRListingPageVisited(VrtListingLog(merchantsArrayList))
    }
}

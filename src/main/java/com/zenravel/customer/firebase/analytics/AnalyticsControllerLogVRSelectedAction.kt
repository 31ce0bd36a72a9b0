/*
 * Holds the selected storefront and, when applied, wraps it in a VRSelectedLog that it logs as a
 * selection.
 */
package com.zenravel.customer.firebase.analytics

import com.zenravel.customer.domain.models.response.storefront.StoreFrontData
import com.zenravel.customer.firebase.analytics.logmodels.VRSelectedLog

internal class AnalyticsControllerLogVRSelectedAction(private val vrData: StoreFrontData) : (BaseAnalytics) -> Unit {
    override fun invoke(it: BaseAnalytics) {
        it.logVRSelected(VRSelectedLog(vrData))
    }
}

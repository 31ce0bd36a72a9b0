/*
 * Holds one ProductData and, when applied, converts it into a ProductLog that is logged as a
 * product page visit; the log is built anew on each invocation.
 */
package com.zenravel.customer.firebase.analytics

import com.zenravel.customer.domain.models.response.catalogueproducts.ProductData
import com.zenravel.customer.firebase.analytics.logmodels.ProductLog

internal class AnalyticsControllerLogProductPageVisitedAction(private val productData: ProductData) : (BaseAnalytics) -> Unit {
    override fun invoke(it: BaseAnalytics) {
        val productDataItem = ProductLog(productData)
        it.logProductPageVisited(productDataItem)
    }
}

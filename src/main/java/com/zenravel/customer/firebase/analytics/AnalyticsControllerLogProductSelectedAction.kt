/*
 * Logs a product selection with a ProductLog the caller has already built.
 */
package com.zenravel.customer.firebase.analytics

import com.zenravel.customer.firebase.analytics.logmodels.ProductLog

internal class AnalyticsControllerLogProductSelectedAction(private val productLog: ProductLog) : (BaseAnalytics) -> Unit {
    override fun invoke(it: BaseAnalytics) {
        it.logProductSelected(productLog)
    }
}

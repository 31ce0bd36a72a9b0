/*
 * Holds a storefront and the optional list of catalogue items shown for it; when applied, both go,
 * in that order and with the list possibly null, into a ProductListingLog that is logged as a
 * visit to the product listing page.
 */
package com.zenravel.customer.firebase.analytics

import com.zenravel.customer.domain.models.response.catalogue.CatalogueItems
import com.zenravel.customer.domain.models.response.storefront.StoreFrontData
import com.zenravel.customer.firebase.analytics.logmodels.ProductListingLog

internal class AnalyticsControllerLogProductListingPageVisitedAction(
    private val storefrontData: StoreFrontData,
    private val productList: List<CatalogueItems>?
) : (BaseAnalytics) -> Unit {
    override fun invoke(it: BaseAnalytics) {
        // The arguments are positional, so their order has to match that of ProductListingLog's
        // parameters.
        val productListingLog = ProductListingLog(
            storefrontData,
            productList
        )
        it.logProductListingPageVisited(productListingLog)
    }
}

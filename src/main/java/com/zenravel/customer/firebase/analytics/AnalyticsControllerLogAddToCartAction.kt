/*
 * Holds one ProductData and, each time it is applied to a BaseAnalytics, wraps that product in a
 * new CartLog and logs it as an add-to-cart event.
 */
package com.zenravel.customer.firebase.analytics

import com.zenravel.customer.domain.models.response.catalogueproducts.ProductData
import com.zenravel.customer.firebase.analytics.logmodels.CartLog

internal class AnalyticsControllerLogAddToCartAction(private val productDataItem: ProductData) : (BaseAnalytics) -> Unit {
    override fun invoke(it: BaseAnalytics) {
        val cartLog = CartLog(productDataItem)
        it.logAddToCart(cartLog)
    }
}

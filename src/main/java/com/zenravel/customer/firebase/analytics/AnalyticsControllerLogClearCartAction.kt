/*
 * Records what a cart held when it was cleared and where the clear came from, then, when applied,
 * builds a ClearCartLog from those values and logs it on the given BaseAnalytics.
 */
package com.zenravel.customer.firebase.analytics

import com.zenravel.customer.firebase.analytics.logmodels.ClearCartLog

internal class AnalyticsControllerLogClearCartAction(
    private val source: AnalyticsController.SOURCE?,
    private val cartVRIds: List<Int?>?,
    private val cartVRNames: List<String?>?,
    private val cartProductIds: List<Int?>?,
    private val cartProductNames: List<String>?,
    private val cartSize: Int,
    private val cartValue: Double
) : (BaseAnalytics) -> Unit {
    override fun invoke(it: BaseAnalytics) {
        // The source is logged as its toString in lower case, and a null source is logged as the
        // text "null"; null entries are dropped from the id and name lists, while a null list
        // stays null.
        val cartLog = ClearCartLog(
            source = source.toString().lowercase(),
            vrIds = cartVRIds?.filterNotNull(),
            vrNames = cartVRNames?.filterNotNull(),
            productIds = cartProductIds?.filterNotNull(),
            productNames = cartProductNames,
            cartSize = cartSize,
            cartValue = cartValue
        )
        it.logClearCart(cartLog)
    }
}

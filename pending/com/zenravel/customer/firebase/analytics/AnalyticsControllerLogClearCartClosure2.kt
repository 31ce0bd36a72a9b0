package com.zenravel.customer.firebase.analytics

import com.zenravel.customer.firebase.analytics.logmodels.ClearCartLog

internal class AnalyticsControllerLogClearCartClosure2(
    private val source: AnalyticsController.SOURCE,
    private val cartVRIds: List<Int>,
    private val cartVRNames: List<String>,
    private val cartProductIds: List<Int>,
    private val cartProductNames: List<String>,
    private val cartSize: Int,
    private val cartValue: Double
) : (BaseAnalytics) -> Unit {
    override fun invoke(it: BaseAnalytics) {
        val cartLog = ClearCartLog(
            screen = source.toString().lowercase(),
            cartVRIds = cartVRIds,
            cartVRNames = cartVRNames,
            cartProductIds = cartProductIds,
            cartProductNames = cartProductNames,
            cartSize = cartSize,
            cartValue = cartValue
        )
    }
}

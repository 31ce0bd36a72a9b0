/*
 * Holds the chosen location and, when applied, wraps it in a new ModeSelectedLog that it logs as a
 * delivery-mode selection.
 */
package com.zenravel.customer.firebase.analytics

import com.zenravel.customer.firebase.analytics.logmodels.ModeSelectedLog
import com.zenravel.customer.models.location.LocationDetails

internal class AnalyticsControllerLogDeliveryModeSelectedAction(
    private val latLng: LocationDetails
) : (BaseAnalytics) -> Unit {
    override fun invoke(it: BaseAnalytics) {
        val modeSelectedLog = ModeSelectedLog(latLng)
        it.logDeliveryModeSelected(modeSelectedLog)
    }
}

/*
 * Action that holds a Context and passes it to init of each BaseAnalytics it is applied to.
 */
package com.zenravel.customer.firebase.analytics

import android.content.Context

internal class AnalyticsControllerInitAction(private val context: Context) : (BaseAnalytics) -> Unit {
    override fun invoke(it: BaseAnalytics) {
        it.init(context)
    }
}

/*
 * Holds a clicked banner and its optional merchant name; when applied, it combines both into a new
 * BannerLog and hands that log to logBannerClicked of the given BaseAnalytics.
 */
package com.zenravel.customer.firebase.analytics

import com.zenravel.customer.domain.models.response.banner.BannerData
import com.zenravel.customer.firebase.analytics.logmodels.BannerLog

internal class AnalyticsControllerLogBannerClickedAction(
    private val banner: BannerData,
    private val merchantName: String?
) : (BaseAnalytics) -> Unit {
    override fun invoke(it: BaseAnalytics) {
        val bannerLog = BannerLog(banner, merchantName)
        it.logBannerClicked(bannerLog)
    }
}

/*
 * Click handler for one banner page. It passes bannerList[page] to onBannerClick, so page must be
 * a valid index when the click happens.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

import com.zenravel.customer.domain.models.response.banner.BannerData

internal class BannerViewPageClick(
    private val onBannerClick: (BannerData) -> Unit,
    private val bannerList: List<BannerData>,
    private val page: Int,
) : () -> Unit {
    override fun invoke() {
        onBannerClick(bannerList[page])
    }
}

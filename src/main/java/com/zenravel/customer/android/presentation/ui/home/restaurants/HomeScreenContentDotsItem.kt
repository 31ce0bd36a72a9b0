/*
 * Composable list row that draws the page indicator dots for the banners. It shares its pager
 * state with HomeScreenContentBannerItem, so the highlighted dot tracks the visible banner.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.zenravel.customer.domain.models.response.banner.BannerData

@OptIn(ExperimentalPagerApi::class)
internal class HomeScreenContentDotsItem(
    private val bannerList: List<BannerData>,
    private val pagerState: PagerState,
) : @Composable
(LazyItemScope) -> Unit {
    @Composable
    override fun invoke
                (itemScope: LazyItemScope) {
        DotsView(bannerList = bannerList, pagerState = pagerState)
    }
}

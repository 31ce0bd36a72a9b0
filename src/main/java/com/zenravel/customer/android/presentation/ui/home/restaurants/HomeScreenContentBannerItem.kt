/*
 * Supplies the banner carousel row of the home list as a composable item lambda. It renders
 * BannerView with the given banners and pager state. Each banner click is passed to the view
 * model's logBannerClickEvent.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.zenravel.customer.domain.models.response.banner.BannerData

@OptIn(ExperimentalPagerApi::class)
internal class HomeScreenContentBannerItem(
    private val bannerList: List<BannerData>,
    private val pagerState: PagerState,
    private val restaurantsViewModel: HomeViewModel,
) : @Composable
(LazyItemScope) -> Unit {
    @Composable
    override fun invoke
                (itemScope: LazyItemScope) {
        // This pagerState is the same instance HomeScreenContentListItems passes to
        // HomeScreenContentDotsItem, so the dots follow the page shown here.
        BannerView(
            bannerList = bannerList,
            pagerState = pagerState,
            onBannerItemClicked = {
                restaurantsViewModel.logBannerClickEvent(it)
            }
        )
    }
}

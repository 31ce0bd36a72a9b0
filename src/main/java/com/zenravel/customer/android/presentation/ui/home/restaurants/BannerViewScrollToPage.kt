/*
 * LaunchedEffect block for BannerView. Each run animates pagerState to the page stored in
 * currentPage, so writing that state is what moves the pager.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

import androidx.compose.runtime.MutableState
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalPagerApi::class)
internal class BannerViewScrollToPage(
    private val pagerState: PagerState,
    private val currentPage: MutableState<Int>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(currentPage.value)
    }
}

package com.zenravel.customer.android.presentation.ui.orderandhelp.orderhistory

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.zenravel.customer.android.presentation.ui.address.search.ShimmerAnimation
import com.zenravel.customer.domain.models.response.orders.past.PastOrderData

internal class OrderHistoryScreenOrderAndHelpUiContentClosure1x1x1(
    private val paginationData: LazyPagingItems<List<PastOrderData>>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val srcVal = paginationData.loadState.refresh
        when {
            srcVal is LoadState.Loading -> {
                repeat(10) {
                    ShimmerAnimation()
                }
            }
            srcVal is LoadState.Error -> {

            }
        }
    }
}

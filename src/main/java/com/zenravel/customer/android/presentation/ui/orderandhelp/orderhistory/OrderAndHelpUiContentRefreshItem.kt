/*
 * The top item of the paged order history shows shimmer placeholders during a refresh load. A
 * refresh error and the finished state show nothing.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp.orderhistory

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.zenravel.customer.android.presentation.ui.address.search.ShimmerAnimation
import com.zenravel.customer.domain.models.response.orders.past.PastOrderData

internal class OrderAndHelpUiContentRefreshItem(
    private val paginationData: LazyPagingItems<List<PastOrderData>>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val refresh = paginationData.loadState.refresh
        when {
            refresh is LoadState.Loading -> {
                // Ten shimmers are stacked inside this single item, and they disappear once
                // refresh leaves Loading.
                repeat(10) {
                    ShimmerAnimation()
                }
            }
            refresh is LoadState.Error -> {

            }
        }
    }
}

/*
 * The footer item of the paged order history shows a spinner while the next page is appending. An
 * append error and the not-loading state show nothing.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp.orderhistory

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.zenravel.customer.domain.models.response.orders.past.PastOrderData

internal class OrderAndHelpUiContentAppendItem(
    private val paginationData: LazyPagingItems<List<PastOrderData>>,
    private val columnScope: ColumnScope
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val append = paginationData.loadState.append
        when {
            append is LoadState.Error -> {

            }

            append is LoadState.Loading -> {
                // The align modifier comes from the ColumnScope given at construction, because the
                // lazy item scope has no horizontal align of its own.
                CircularProgressIndicator(
                    modifier = with(columnScope) { Modifier.align(Alignment.CenterHorizontally) }
                )
            }
        }
    }
}

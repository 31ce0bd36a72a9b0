/*
 * Renders one paged entry, which is a list of past orders, through PastOrderItemUi; a null entry
 * is shown as an empty list.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp.orderhistory

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zenravel.customer.domain.models.response.orders.past.PastOrderData

internal class OrderAndHelpUiContentOrderItem(
    private val viewModel: OrderAndHelpViewModel
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        item: List<PastOrderData>?
    ) {
        PastOrderItemUi(item ?: arrayListOf(), viewModel)
    }
}

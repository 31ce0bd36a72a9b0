package com.zenravel.customer.android.presentation.ui.checkout

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class ScheduledOrderScreenNormalScheduledOrderUiInvokeInlinedItemsDefaultClosure1x3(
    private val span: ((LazyGridItemSpanScope, Any?) -> GridItemSpan),
    private val items: List<Any?>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan = span(scope, items[index])
}

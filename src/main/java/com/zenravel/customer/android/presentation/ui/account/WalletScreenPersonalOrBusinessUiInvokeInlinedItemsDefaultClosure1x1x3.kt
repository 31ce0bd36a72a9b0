package com.zenravel.customer.android.presentation.ui.account

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Maps an item index to the span of the item at that index.
class WalletScreenPersonalOrBusinessUiInvokeInlinedItemsDefaultClosure1x1x3(
    private val span: (LazyGridItemSpanScope, Any?) -> GridItemSpan,
    private val items: List<Any?>
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        val function2 = span
        val lazyGridItemSpanScope = scope
        val list = items
        return function2.invoke(lazyGridItemSpanScope, list[index])
    }
}

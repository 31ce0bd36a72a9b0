package com.zenravel.customer.android.presentation.ui.bytepro

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Maps an item index to the span computed for the item at that index.
 */
class ByteProScreenByteProScreenUiContentInvokeInlinedItemsDefaultClosure1x3x3(
    private val span: (LazyGridItemSpanScope, Any?) -> GridItemSpan,
    private val items: List<*>
): Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return span(scope, items[index])
    }
}

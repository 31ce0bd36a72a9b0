package com.zenravel.customer.android.presentation.ui.orderandhelp.orderhistory

class OrderHistoryScreenOrderTypeUiInvokeInlinedItemsDefaultClosure1x1x2(
    private val key: (Any) -> Any?,
    private val items: List<Any>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}

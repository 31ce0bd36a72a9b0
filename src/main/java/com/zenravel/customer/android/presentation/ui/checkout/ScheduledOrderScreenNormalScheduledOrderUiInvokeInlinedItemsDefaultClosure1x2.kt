package com.zenravel.customer.android.presentation.ui.checkout

class ScheduledOrderScreenNormalScheduledOrderUiInvokeInlinedItemsDefaultClosure1x2(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}

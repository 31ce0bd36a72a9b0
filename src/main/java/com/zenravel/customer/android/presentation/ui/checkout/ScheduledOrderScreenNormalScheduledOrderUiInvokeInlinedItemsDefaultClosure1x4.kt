package com.zenravel.customer.android.presentation.ui.checkout

class ScheduledOrderScreenNormalScheduledOrderUiInvokeInlinedItemsDefaultClosure1x4(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}

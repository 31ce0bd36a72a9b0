package com.zenravel.customer.android.presentation.ui.checkout

object ScheduledOrderScreenB2bScheduledOrderUiInvokeInlinedItemsDefaultClosure1x1 : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}

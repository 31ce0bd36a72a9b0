package com.zenravel.customer.android.presentation.ui.checkout

object ScheduledOrderScreenNormalScheduledOrderUiInvokeInlinedItemsDefaultClosure1x1 : (Any?) -> Nothing? {
    override fun invoke(third: Any?): Nothing? = null
}

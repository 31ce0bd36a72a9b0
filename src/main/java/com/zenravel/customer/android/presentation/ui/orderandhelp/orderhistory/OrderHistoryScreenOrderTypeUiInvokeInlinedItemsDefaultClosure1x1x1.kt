package com.zenravel.customer.android.presentation.ui.orderandhelp.orderhistory

object OrderHistoryScreenOrderTypeUiInvokeInlinedItemsDefaultClosure1x1x1 : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}

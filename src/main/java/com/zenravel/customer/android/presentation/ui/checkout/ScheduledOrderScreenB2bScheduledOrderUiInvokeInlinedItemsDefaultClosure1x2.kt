package com.zenravel.customer.android.presentation.ui.checkout

import com.zenravel.customer.domain.models.response.scheduledorder.Slot

class ScheduledOrderScreenB2bScheduledOrderUiInvokeInlinedItemsDefaultClosure1x2(private val key: (Any?) -> Any, private val items: List<Slot>) :
    (Int) -> Any {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}

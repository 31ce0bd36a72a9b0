/*
 * Turns an item-based content-type function into the index-based one lazy lists take, by passing
 * items[index] through.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import com.zenravel.customer.domain.models.response.scheduledorder.Slot

class B2bScheduledOrderUiSlotContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Slot>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}

/*
 * Turns an item content-type function into an index-based one by looking up items[index].
 */
package com.zenravel.customer.android.presentation.ui.checkout

class NormalScheduledOrderUiSlotContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}

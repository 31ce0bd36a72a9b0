package com.zenravel.customer.android.presentation.ui.bytepro

/**
 * Maps an item index to the content type of the item at that index.
 */
class ByteProScreenByteProScreenUiContentInvokeInlinedItemsDefaultClosure1x3x4(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}

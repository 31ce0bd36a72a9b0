package com.zenravel.customer.android.presentation.ui.bytepro

/**
 * Maps an item index to the key computed for the item at that index.
 */
class ByteProScreenByteProScreenUiContentInvokeInlinedItemsDefaultClosure1x3x2(
    private val key: (Any?) -> Any,
    private val items: List<*>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}

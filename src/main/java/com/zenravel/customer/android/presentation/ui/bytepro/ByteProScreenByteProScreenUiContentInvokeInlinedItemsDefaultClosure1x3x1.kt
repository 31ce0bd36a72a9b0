package com.zenravel.customer.android.presentation.ui.bytepro

/**
 * Default item key for the grid items: always null.
 */
object ByteProScreenByteProScreenUiContentInvokeInlinedItemsDefaultClosure1x3x1 : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}

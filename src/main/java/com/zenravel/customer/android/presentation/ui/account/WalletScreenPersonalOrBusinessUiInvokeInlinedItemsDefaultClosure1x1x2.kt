package com.zenravel.customer.android.presentation.ui.account

// Maps an item index to the key of the item at that index.
class WalletScreenPersonalOrBusinessUiInvokeInlinedItemsDefaultClosure1x1x2(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}

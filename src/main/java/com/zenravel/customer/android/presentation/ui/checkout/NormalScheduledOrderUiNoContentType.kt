/*
 * Content-type lambda that returns null for any item.
 */
package com.zenravel.customer.android.presentation.ui.checkout

object NormalScheduledOrderUiNoContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}

/*
 * Content-type function that ignores its item and always returns null.
 */
package com.zenravel.customer.android.presentation.ui.checkout

object B2bScheduledOrderUiNoContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}

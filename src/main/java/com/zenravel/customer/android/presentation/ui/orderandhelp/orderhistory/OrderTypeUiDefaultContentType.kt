/*
 * Returns null for any item, so every grid cell shares one content type.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp.orderhistory

object OrderTypeUiDefaultContentType : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}

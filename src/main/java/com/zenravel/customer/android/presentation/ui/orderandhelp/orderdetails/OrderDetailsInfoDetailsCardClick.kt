/*
 * A click handler for the order details card that does nothing.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp.orderdetails

internal object OrderDetailsInfoDetailsCardClick : Function0<Unit> {
    override fun invoke() {
    }
}

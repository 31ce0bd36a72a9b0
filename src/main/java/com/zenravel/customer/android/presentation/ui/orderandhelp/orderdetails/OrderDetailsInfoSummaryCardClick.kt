/*
 * A click handler for the order summary card that does nothing.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp.orderdetails

internal object OrderDetailsInfoSummaryCardClick : Function0<Unit> {
    override fun invoke() {
    }
}

/*
 * A click handler for the driver info card that does nothing.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp.orderdetails

internal object DriverInfoCardClick : Function0<Unit> {
    override fun invoke() {
    }
}

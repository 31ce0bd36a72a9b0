/*
 * A click handler for the driver info image that does nothing.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp.orderdetails

internal object DriverInfoImageClick : Function0<Unit> {
    override fun invoke() {
    }
}

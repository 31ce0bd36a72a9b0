package com.zenravel.customer.android.presentation.ui.orderandhelp.orderdetails

internal object OrderDetailsScreenDriverInfoClosure2x1x1x1 : Function0<Unit> {
    override fun invoke() {
    }
}

package com.zenravel.customer.android.presentation.ui.orderandhelp.orderdetails

internal object OrderDetailsScreenDriverInfoClosure : Function0<Unit> {
    override fun invoke() {
    }
}

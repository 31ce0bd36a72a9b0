package com.zenravel.customer.android.presentation.ui.orderandhelp.orderdetails

internal object OrderDetailsScreenOrderDetailsInfoClosure : Function0<Unit> {
    override fun invoke() {
    }
}

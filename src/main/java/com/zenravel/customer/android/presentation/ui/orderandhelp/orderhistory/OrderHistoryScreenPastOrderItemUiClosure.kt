package com.zenravel.customer.android.presentation.ui.orderandhelp.orderhistory

internal object OrderHistoryScreenPastOrderItemUiClosure : () -> Unit {
    override fun invoke() = Unit
}

package com.zenravel.customer.android.presentation.ui.orderandhelp.orderhistory

import com.zenravel.customer.domain.models.response.orders.past.PastOrderData

internal class OrderHistoryScreenPastOrderItemDetailsUiClosure2x7x1(
    private val onGetHelpClicked: (PastOrderData) -> Unit,
    private val pastOrder: PastOrderData,
) : () -> Unit {
    override operator fun invoke() {
        onGetHelpClicked(pastOrder)
    }
}

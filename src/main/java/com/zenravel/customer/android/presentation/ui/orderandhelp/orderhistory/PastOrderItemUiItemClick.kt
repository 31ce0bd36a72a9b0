/*
 * Turns a tap on a past order into a NavigateToOrderDetails event for the view model; an order
 * with a null jobId is sent with jobId 0.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp.orderhistory

import com.zenravel.customer.domain.models.response.orders.past.PastOrderData

internal class PastOrderItemUiItemClick(private val viewModel: OrderAndHelpViewModel) : (PastOrderData) -> Unit {
    override fun invoke(pastOrder: PastOrderData) {
        viewModel.performUiEvent(
            OrderHistoryUiEvents.NavigateToOrderDetails(
                jobId = pastOrder.jobId ?: 0
            )
        )
    }
}

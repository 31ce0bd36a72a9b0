/*
 * Passes a past order to the view model: each call forwards it to onGetHelpClicked.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp.orderhistory

import com.zenravel.customer.domain.models.response.orders.past.PastOrderData

internal class PastOrderItemUiGetHelpClick(private val viewModel: OrderAndHelpViewModel) : (PastOrderData) -> Unit {
    override fun invoke(pastOrder: PastOrderData) {
        viewModel.onGetHelpClicked(pastOrder)
    }
}

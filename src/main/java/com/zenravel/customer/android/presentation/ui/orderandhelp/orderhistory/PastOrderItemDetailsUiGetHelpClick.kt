/*
 * A click handler bound to one past order; each tap passes that order to onGetHelpClicked.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp.orderhistory

import com.zenravel.customer.domain.models.response.orders.past.PastOrderData

internal class PastOrderItemDetailsUiGetHelpClick(
    private val onGetHelpClicked: (PastOrderData) -> Unit,
    private val pastOrder: PastOrderData,
) : () -> Unit {
    override operator fun invoke() {
        onGetHelpClicked(pastOrder)
    }
}

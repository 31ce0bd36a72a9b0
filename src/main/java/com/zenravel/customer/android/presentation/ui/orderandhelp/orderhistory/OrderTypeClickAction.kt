/*
 * Wraps a click callback and one fixed OrderTypeUi as a no-argument function.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp.orderhistory

internal class OrderTypeClickAction(
    private val onClick: (OrderTypeUi) -> Unit,
    private val wallet: OrderTypeUi
) : Function0<Unit> {
    /**
     * Every invocation passes the same stored wallet value to onClick.
     */
    override fun invoke() {
        onClick(wallet)
    }
}

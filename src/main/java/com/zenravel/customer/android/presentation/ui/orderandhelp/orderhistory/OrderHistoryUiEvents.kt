/*
 * Order history UI events, such as opening an order's details by its job id.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp.orderhistory

sealed class OrderHistoryUiEvents {
    class NavigateToOrderDetails(val jobId: Int) : OrderHistoryUiEvents()
}

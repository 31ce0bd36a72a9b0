/*
 * Closed set of checkout screen events: a webview navigation that carries a Task, and four
 * singleton events that carry no data.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import com.zenravel.customer.domain.mappers.Task

sealed class CheckoutUIEvents {
    class NavigateToWebview(val task: Task) : CheckoutUIEvents()
    object NavigateToUpcomingOrders : CheckoutUIEvents()
    object ShowAlertBottomSheet : CheckoutUIEvents()
    object NavigateToAddressScreen : CheckoutUIEvents()
    object NavigateToCustomTextFieldBottomSheet: CheckoutUIEvents()
}

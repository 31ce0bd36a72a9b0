/*
 * Handles the PayPro order status. It always ends loading, sends the user to upcoming orders on
 * COMPLETED, and otherwise clears the pending UI event.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import com.zenravel.customer.domain.models.enums.OrderCreationStatus

internal class CheckoutVMPayProOrderStatusAction(
    private val vm: CheckoutVM
) : suspend (OrderCreationStatus) -> Unit {

    override suspend fun invoke(status: OrderCreationStatus) {
        // Loading is cleared before any status check, so every outcome hides the spinner.
        vm.setLoading(false)

        when (status) {
            OrderCreationStatus.COMPLETED -> {
                vm.performUiEvent(CheckoutUIEvents.NavigateToUpcomingOrders)
            }
            else -> vm.performUiEvent(null)
        }
    }
}

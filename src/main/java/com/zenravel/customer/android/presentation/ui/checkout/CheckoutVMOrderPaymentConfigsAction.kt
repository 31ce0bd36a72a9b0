/*
 * Stores the received order payment configs in the view model's backing state.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import com.zenravel.customer.firebase.models.orderpaymentconfig.OrderPaymentConfigs

internal class CheckoutVMOrderPaymentConfigsAction(
    private val vm: CheckoutVM
) : suspend (OrderPaymentConfigs) -> Unit {

    override suspend fun invoke(value: OrderPaymentConfigs) {
        vm._orderPaymentConfig.value = value
    }
}

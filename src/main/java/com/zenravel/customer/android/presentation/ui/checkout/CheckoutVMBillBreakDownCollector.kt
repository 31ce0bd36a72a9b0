/*
 * Feeds bill-breakdown results into CheckoutVM state: success stores the breakdown, falling back
 * to an empty BillBreakDownData when the payload is null, then updates wallet selection, checkout
 * logging, payment type and promos; loading forwards its flag, and errors set the message and
 * reset promoId to 0.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import com.zenravel.customer.data.remote.microservices.models.responsedtos.checkout.billbreakdown.BillBreakDownData
import com.zenravel.customer.data.remote.microservices.models.responsedtos.checkout.billbreakdown.BillBreakDownResponse
import com.zenravel.customer.domain.base.Result
import kotlinx.coroutines.flow.FlowCollector

internal class CheckoutVMBillBreakDownCollector(private val vm: CheckoutVM) :
    FlowCollector<Result<BillBreakDownResponse>> {
    override suspend fun emit(value: Result<BillBreakDownResponse>) {
        when (value) {
            is Result.Success -> {
                vm._billBreakDown.value = value.data.data ?: BillBreakDownData()
                // A null wallet or balance counts as 0.0, so a balance of 0.0 or -5.0 deselects
                // the wallet, while 12.5 leaves the current choice unchanged.
                if ((vm._billBreakDown.value.walletDetails?.walletBalance ?: 0.0) <= 0.0) {
                    vm.isWalletSelected.value = false
                }
                vm.logCheckOutEvent()
                vm.setPaymentType()
                vm.setPromos(value.data.data?.promos ?: ArrayList())
                vm.setError("")
            }
            is Result.Loading -> {
                vm.setLoading(value.isLoading)
            }
            is Result.Error -> {
                vm.setError(value.error)
                vm.promoId.value = 0
            }
        }
    }
}

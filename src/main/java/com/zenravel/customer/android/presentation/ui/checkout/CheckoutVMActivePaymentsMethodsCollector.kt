/*
 * Collects the active payment methods request. It turns Loading emissions into the view model's
 * loading flag and Error emissions into its error state. Success emissions change nothing here.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import com.zenravel.customer.data.remote.base.models.BaseListResponse
import com.zenravel.customer.data.remote.microservices.models.responsedtos.PaymentsMethodsResponse
import com.zenravel.customer.domain.base.Result
import kotlinx.coroutines.flow.FlowCollector

internal class CheckoutVMActivePaymentsMethodsCollector(private val vm: CheckoutVM) :
    FlowCollector<Result<BaseListResponse<PaymentsMethodsResponse>>> {
    override suspend fun emit(value: Result<BaseListResponse<PaymentsMethodsResponse>>) {
        when (value) {
            is Result.Success -> {

            }
            is Result.Loading -> {
                // The loading flag follows isLoading, so a Loading(false) emission also hides the
                // spinner.
                vm.setLoading(value.isLoading)
            }
            is Result.Error -> {
                // The error is passed on as it is, and any handling is left to setError.
                vm.setError(value.error)
            }
        }
    }
}

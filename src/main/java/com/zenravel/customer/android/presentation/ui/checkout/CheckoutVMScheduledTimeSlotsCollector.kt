/*
 * Feeds a flow of scheduled-order results into CheckoutVM. A success publishes the slot data and
 * passes an empty string to setError, loading forwards its flag to setLoading, and an error passes
 * its message to setError.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.response.scheduledorder.ScheduledOrderResponse
import kotlinx.coroutines.flow.FlowCollector

internal class CheckoutVMScheduledTimeSlotsCollector(private val vm: CheckoutVM) :
    FlowCollector<Result<ScheduledOrderResponse>> {
    override suspend fun emit(value: Result<ScheduledOrderResponse>) {
        when (value) {
            is Result.Success -> {
                vm._scheduledSlotList.value = value.data
                // Runs after the slot list is set, so an error string left by an earlier failed
                // emission is replaced once data arrives.
                vm.setError("")
            }
            is Result.Loading -> {
                vm.setLoading(value.isLoading)
            }
            is Result.Error -> {
                vm.setError(value.error)
            }
        }
    }
}

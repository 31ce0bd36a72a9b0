/*
 * Collects the place-order request: success runs the optional callback on the created Task,
 * Loading drives the spinner, and Error reports the error and resets the swipe control.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.mappers.Task
import kotlinx.coroutines.flow.FlowCollector

internal class CheckoutVMPlaceOrderCollector(
    private val successCallback: (Task.() -> Unit)?,
    private val vm: CheckoutVM
) : FlowCollector<Result<Any?>> {
    override suspend fun emit(value: Result<Any?>) {
        when (value) {
            is Result.Success -> {
                // The success data is cast to Task, so any other payload type throws here. With a
                // null callback, success does nothing.
                successCallback?.invoke(value.data as Task)
            }
            is Result.Loading -> {
                vm.setLoading(value.isLoading)
            }
            is Result.Error -> {
                vm.setError(value.error)
                // The swipe confirmation goes back to Default so the user can swipe again after a
                // failure.
                vm.swipeableState.value = ConfirmationState.Default
            }
        }
    }
}

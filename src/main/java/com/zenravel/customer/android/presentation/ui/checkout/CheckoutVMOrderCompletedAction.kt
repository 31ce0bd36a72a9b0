package com.zenravel.customer.android.presentation.ui.checkout

import com.zenravel.customer.domain.mappers.Task
import kotlinx.coroutines.CoroutineScope

internal class CheckoutVMOrderCompletedAction(
    private val vm: CheckoutVM,
    private val task: Task
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs after an order completes: it clears the BytePro package from the cart and then logs the
     * purchase.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        vm.clearByteProPackageFromCartUsecase()
        // A null orderID is logged as 0.
        vm.logPurchaseEvent(task.orderID ?: 0)
    }
}

package com.zenravel.customer.android.presentation.ui.checkout

import com.zenravel.customer.domain.mappers.Task
import kotlinx.coroutines.CoroutineScope

internal class CheckoutVMOnSwipeToOrderClosure1x1(
    private val vm: CheckoutVM,
    private val task: Task
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.clearByteProPackageFromCartUsecase()
        val orderId: Int = task.orderID ?: 0
        vm.logPurchaseEvent(orderId)
    }
}

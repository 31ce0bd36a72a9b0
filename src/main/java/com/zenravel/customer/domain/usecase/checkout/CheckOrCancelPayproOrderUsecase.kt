/*
 * Checks an order's payment status and cancels the order when payment is not approved, emitting
 * one OrderCreationStatus that describes the result.
 */
package com.zenravel.customer.domain.usecase.checkout

import com.zenravel.customer.data.remote.base.ApiResponse
import com.zenravel.customer.data.repository.checkout.ICheckoutRepository
import com.zenravel.customer.domain.models.enums.OrderCreationStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckOrCancelPayproOrderUsecase(private val checkoutRepository: ICheckoutRepository) {
    suspend operator fun invoke(orderId: Int): Flow<OrderCreationStatus> = flow {
        val response = checkoutRepository.checkPayproOrderStatus(orderId)
        val status: OrderCreationStatus = when (response) {
            is ApiResponse.Success -> {
                val payprStatus = response.data.data.status
                // Only APPROVED completes the order. Any other value triggers a cancel whose
                // reason quotes it, e.g. DECLINED gives "Payment status is DECLINED".
                if (payprStatus == "APPROVED") {
                    OrderCreationStatus.COMPLETED
                } else {
                    val cancelOrserApiReponse = checkoutRepository.cancelOrder(
                        createOrderId = orderId,
                        reason = "Payment status is $payprStatus"
                    )
                    when (cancelOrserApiReponse) {
                        is ApiResponse.Success -> {
                            OrderCreationStatus.CANCELLED
                        }
                        else -> OrderCreationStatus.CARD_PAYMENT_PENDING
                    }
                }
            }
            else -> OrderCreationStatus.NONE
        }
        emit(status)
    }

}

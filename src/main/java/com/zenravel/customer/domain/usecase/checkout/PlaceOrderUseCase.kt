/*
 * Creates an order and, depending on the payment method, either completes it at once or opens a
 * PayPro payment link, emitting one outcome through a Result flow. Cash and wallet orders map the
 * created order into a completed Task. Other methods create a PayPro order with the new job id,
 * and if that fails the order is cancelled before an error is emitted.
 */
package com.zenravel.customer.domain.usecase.checkout

import com.zenravel.customer.data.remote.base.ApiResponse
import com.zenravel.customer.data.remote.microservices.models.requestdtos.PlaceOrderRequest
import com.zenravel.customer.data.repository.checkout.ICheckoutRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.mappers.Task
import com.zenravel.customer.domain.models.enums.OrderCreationStatus
import com.zenravel.customer.domain.models.enums.OrderPaymentMethods
import com.zenravel.customer.domain.util.asResult
import com.zenravel.customer.domain.util.toSuccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PlaceOrderUseCase(private val checkoutRepository: ICheckoutRepository) {
    operator fun invoke(billBreakDownRequest: PlaceOrderRequest): Flow<Result<Any>> {
        return flow {
            val response = checkoutRepository.createNewOrder(billBreakDownRequest)
            val taskMapper = Task()
            when (response) {
                is ApiResponse.Success -> {
                    // Creating task for the payment method Cash or Wallet
                    if (billBreakDownRequest.paymentMethod == OrderPaymentMethods.CASH.code || billBreakDownRequest.paymentMethod == OrderPaymentMethods.WALLET.code) {
                        // If fromDTO yields null, the safe calls skip the emission and the flow
                        // completes with no value.
                        taskMapper.fromDTO(response.data.data)?.apply {
                            message = response.data.message
                            orderCreationStatus = OrderCreationStatus.COMPLETED
                        }?.toSuccess()?.let { emit(it) }
                    }

                    //Create PayPro order for online payment method
                    else {
                        // The job id from order creation is both the key for the PayPro order and
                        // the id used to cancel on failure.
                        val taskId = response.data.data.job_id
                        val createPayProOrder = checkoutRepository.createPayproOrder(taskId)
                        when (createPayProOrder) {
                            is ApiResponse.Success -> {
                                val paymentUrl = createPayProOrder.data.data.payLink
                                // The Task carries the payLink and CARD_PAYMENT_PENDING status
                                // instead of COMPLETED.
                                emit(
                                    Task(
                                        response.data.message,
                                        taskId,
                                        paymentUrl,
                                        orderCreationStatus = OrderCreationStatus.CARD_PAYMENT_PENDING
                                    ).toSuccess()
                                )
                            }
                            is ApiResponse.Error -> {
                                //Cancel order if PayPro order creation fails
                                checkoutRepository.cancelOrder(
                                    taskId,
                                    "Unable to create PayPro Order"
                                )
                                // Emitted only after cancelOrder returns, so the created order is
                                // cancelled before the collector sees the error.
                                emit(ApiResponse.Error("Payment not completed"))
                            }
                            else -> {
                            }
                        }
                    }
                }
                is ApiResponse.Error -> {
                    // The creation error is passed on as a new ApiResponse.Error, and a response
                    // that is neither Success nor Error emits nothing.
                    emit(ApiResponse.Error(response.error))
                }
                else -> {
                }
            }
        }.asResult()
    }
}

/*
 * Fetches scheduled-order time slots for the given request and emits the response once; the flow
 * passes through asResult, which makes it a flow of Result<ScheduledOrderResponse>.
 */
package com.zenravel.customer.domain.usecase.checkout

import com.zenravel.customer.data.repository.checkout.ICheckoutRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.request.scheduledorder.ScheduledOrderRequest
import com.zenravel.customer.domain.models.response.scheduledorder.ScheduledOrderResponse
import com.zenravel.customer.domain.util.asResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetScheduleTimeSlotsUseCase(private val checkoutRepository: ICheckoutRepository) {
    operator fun invoke(scheduledOrderRequest: ScheduledOrderRequest): Flow<Result<ScheduledOrderResponse>> = flow {
        // The request runs only when the flow is collected, and again on each new collection.
        val response= checkoutRepository.scheduledTimeSlots(scheduledOrderRequest)
        emit(response)

    }.asResult()
}

/*
 * Wraps one repository fetch of a past order's details in a cold flow, which asResult turns into a
 * flow of Result.
 */
package com.zenravel.customer.domain.usecase

import com.zenravel.customer.data.repository.home.IHomeFragmentRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.request.orders.PastOrderDetailsRequest
import com.zenravel.customer.domain.models.response.orders.past.orderdetails.OrderDetailsResponse
import com.zenravel.customer.domain.util.asResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PastOrderDetailsUseCase(private val homeRepository: IHomeFragmentRepository) {
    operator fun invoke(request: PastOrderDetailsRequest): Flow<Result<OrderDetailsResponse>> =
        flow {
            // This runs on each collection, not when invoke is called, so every collector triggers
            // a fresh repository call and gets one emission.
            emit(homeRepository.getPastOrdersDetails(request))
        }.asResult()
}

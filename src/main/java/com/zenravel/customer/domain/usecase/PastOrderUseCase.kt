/*
 * Fetches past orders for a request through the home repository as a single-emission flow passed
 * through asResult.
 */
package com.zenravel.customer.domain.usecase

import com.zenravel.customer.data.repository.home.IHomeFragmentRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.request.orders.PastOrderRequest
import com.zenravel.customer.domain.models.response.orders.past.PastOrdersResponse
import com.zenravel.customer.domain.util.asResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PastOrderUseCase(private val homeRepository: IHomeFragmentRepository) {
    operator fun invoke(pastOrderRequest: PastOrderRequest): Flow<Result<PastOrdersResponse>> =
        flow {
            // This is deferred until the flow is collected, and a second collector repeats the
            // repository call instead of sharing the first result.
            emit(homeRepository.getPastOrders(pastOrderRequest))

        }.asResult()

}

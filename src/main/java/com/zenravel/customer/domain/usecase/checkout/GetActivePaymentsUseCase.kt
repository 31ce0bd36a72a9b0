/*
 * Fetches the active payment methods as a cold flow that emits the single repository response,
 * which asResult turns into a Flow of Result.
 */
package com.zenravel.customer.domain.usecase.checkout

import com.zenravel.customer.data.remote.base.models.BaseListResponse
import com.zenravel.customer.data.remote.microservices.models.responsedtos.PaymentsMethodsResponse
import com.zenravel.customer.data.repository.checkout.ICheckoutRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.util.asResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetActivePaymentsUseCase(
    private val checkoutRepository: ICheckoutRepository
) {
    operator fun invoke(): Flow<Result<BaseListResponse<PaymentsMethodsResponse>>> =
        flow {
            // The request runs only when the flow is collected, and again on each new collection.
            val response = checkoutRepository.getActivePaymentsMethods()
            emit(response)
        }.asResult()
}

/*
 * Requests the bill breakdown for the given request as a cold flow of one response, which asResult
 * wraps into Result values.
 */
package com.zenravel.customer.domain.usecase.checkout

import com.zenravel.customer.data.remote.microservices.models.requestdtos.BillBreakDownRequest
import com.zenravel.customer.data.remote.microservices.models.responsedtos.checkout.billbreakdown.BillBreakDownResponse
import com.zenravel.customer.data.repository.checkout.ICheckoutRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.util.asResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetBillBreakDownUseCase(
    private val checkoutRepository: ICheckoutRepository
) {
    operator fun invoke(billBreakDownRequest: BillBreakDownRequest): Flow<Result<BillBreakDownResponse>> =
        flow {
            // Nothing is sent until the flow is collected, and each collector triggers its own
            // call with the same captured request.
            val response = checkoutRepository.getBillBreakDown(billBreakDownRequest)
            emit(response)
        }.asResult()
}

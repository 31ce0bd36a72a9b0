/*
 * Loads rider details for one upcoming job as a cold, single-emission flow that asResult maps into
 * Result.
 */
package com.zenravel.customer.domain.usecase

import com.zenravel.customer.data.repository.home.IHomeFragmentRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.response.orders.past.upcomingriderdetails.UpcomingRiderDetailsResponse
import com.zenravel.customer.domain.util.asResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpcomingRiderDetailsUseCase(
    private val homeRepository: IHomeFragmentRepository
) {
    /**
     * A null jobId is forwarded as is. This class does no check, so that case is left to the
     * repository.
     */
    operator fun invoke(jobId: Int?): Flow<Result<UpcomingRiderDetailsResponse>> = flow {
        emit(homeRepository.getUpcomingRiderDetails(jobId))
    }.asResult()
}

/*
 * Fetches upcoming orders through the home repository and exposes the single response as a Flow of
 * Result via asResult.
 */
package com.zenravel.customer.domain.usecase

import com.zenravel.customer.data.repository.home.IHomeFragmentRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.response.orders.past.upcomingorders.UpcomingOrdersResponse
import com.zenravel.customer.domain.util.asResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpcomingOrderUseCase(
    private val homeRepository: IHomeFragmentRepository
) {
    /**
     * All three integers go straight to the repository unchanged. Their meaning and valid ranges
     * are decided there.
     */
    operator fun invoke(agentInfo: Int, jobsGroupingType: Int, limit: Int): Flow<Result<UpcomingOrdersResponse>> = flow {
        emit(homeRepository.getUpcomingOrders(agentInfo, jobsGroupingType, limit))
    }.asResult()
}

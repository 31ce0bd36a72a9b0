/*
 * Skips an order review. On collection the Flow calls homeRepository.skipReview once, and asResult
 * wraps the plain BaseApiResponse in a Result. As with the other use cases, nothing happens until
 * the Flow is collected.
 */
package com.zenravel.customer.domain.usecase

import com.zenravel.customer.data.remote.base.models.BaseApiResponse
import com.zenravel.customer.data.repository.home.IHomeFragmentRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.request.orders.SkipReviewRequest
import com.zenravel.customer.domain.util.asResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SkipReviewUseCase(private val homeRepository: IHomeFragmentRepository) {
    operator fun invoke(request: SkipReviewRequest): Flow<Result<BaseApiResponse>> = flow {
        emit(homeRepository.skipReview(request))
    }.asResult()
}

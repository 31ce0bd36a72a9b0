/*
 * Turns a single repository banner fetch into a Flow of Result values, using asResult to do the
 * wrapping.
 */
package com.zenravel.customer.domain.usecase

import com.zenravel.customer.data.repository.home.IHomeFragmentRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.request.banner.BannersRequest
import com.zenravel.customer.domain.models.response.banner.BannerResponse
import com.zenravel.customer.domain.util.asResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BannerUseCase(private val homeFragmentRepository: IHomeFragmentRepository) {
    operator fun invoke(request: BannersRequest): Flow<Result<BannerResponse>> {
        // The flow builder is cold, so getBanner runs only when the flow is collected and runs
        // again on each new collection.
        return flow {
            // Emits exactly one response, and any exception from getBanner surfaces during
            // collection rather than when invoke is called.
            emit(homeFragmentRepository.getBanner(request))
        }.asResult()
    }
}

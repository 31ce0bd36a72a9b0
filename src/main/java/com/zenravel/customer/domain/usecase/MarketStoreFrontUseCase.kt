/*
 * Fetches city store fronts from the home repository for a store-fronts request, emitting that one
 * response in a cold flow wrapped by asResult.
 */
package com.zenravel.customer.domain.usecase

import com.zenravel.customer.data.repository.home.IHomeFragmentRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.request.storefronts.StoreFrontsRequest
import com.zenravel.customer.domain.models.response.storefront.CityStoreFrontResponse
import com.zenravel.customer.domain.util.asResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MarketStoreFrontUseCase(private val homeFragmentRepository: IHomeFragmentRepository) {

    operator fun invoke(request: StoreFrontsRequest): Flow<Result<CityStoreFrontResponse>> {
        // The request is passed as is, and a fresh repository call runs for every collection of
        // the returned flow.
        return flow { emit(homeFragmentRepository.getCityStoreFronts(request)) }.asResult()
    }
}

/*
 * Wraps one repository request for favourite city store fronts in a cold flow, then passes the
 * response through asResult, toList and asListDomain, with the FavouriteStoreFrontDataDomain
 * constructor as mapper, to give a Result holding a list of domain items.
 */
package com.zenravel.customer.domain.usecase

import com.zenravel.customer.data.repository.home.IHomeFragmentRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.mappers.FavouriteStoreFrontDataDomain
import com.zenravel.customer.domain.models.request.favouritestorefronts.FavouriteStoreFrontsRequest
import com.zenravel.customer.domain.util.asListDomain
import com.zenravel.customer.domain.util.asResult
import com.zenravel.customer.domain.util.toList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FavouriteMarketStoreFrontUseCase(private val homeFragmentRepository: IHomeFragmentRepository) {
    operator fun invoke(request: FavouriteStoreFrontsRequest): Flow<Result<List<FavouriteStoreFrontDataDomain>>> {
        // The repository call runs only when the flow is collected, and every collection repeats
        // it.
        return flow { emit(homeFragmentRepository.getFavouriteCityStoreFronts(request)) }
            .asResult()
            .toList()
            .asListDomain(::FavouriteStoreFrontDataDomain)
    }
}

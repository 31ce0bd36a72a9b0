/*
 * Searches addresses. The returned Flow is cold, so locationRepository.searchAddress runs only on
 * collection and again on each further collection. asResult turns the emitted SearchPlacesResponse
 * into a Result.
 */
package com.zenravel.customer.domain.usecase

import com.zenravel.customer.data.repository.location.ILocationRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.request.locations.SearchLocationParams
import com.zenravel.customer.domain.models.response.location.SearchPlacesResponse
import com.zenravel.customer.domain.util.asResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SearchAddressUseCase(private val locationRepository: ILocationRepository) {
    operator fun invoke(request: SearchLocationParams): Flow<Result<SearchPlacesResponse>> = flow {
        emit(locationRepository.searchAddress(request))
    }.asResult()
}

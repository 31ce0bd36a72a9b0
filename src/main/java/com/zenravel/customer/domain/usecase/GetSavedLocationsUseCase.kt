/*
 * Wraps the repository's saved-locations call in a cold flow that emits that one response and then
 * passes it through asResult, giving callers a Flow of Result.
 */
package com.zenravel.customer.domain.usecase

import com.zenravel.customer.data.repository.location.ILocationRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.response.location.GetSavedLocationResponse
import com.zenravel.customer.domain.util.asResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetSavedLocationsUseCase(private val locationRepository: ILocationRepository) {
    operator fun invoke(): Flow<Result<GetSavedLocationResponse>> {
        // The block runs on each collection, so every collector triggers a new repository call.
        return flow {
            emit(locationRepository.getSavedLocations())
        }.asResult()
    }
}

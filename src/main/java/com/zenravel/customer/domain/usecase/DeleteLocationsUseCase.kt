/*
 * Deletes a saved location through the location repository and exposes the outcome as a Flow of
 * Result holding the base API response.
 */
package com.zenravel.customer.domain.usecase

import com.zenravel.customer.data.remote.base.models.BaseApiResponse
import com.zenravel.customer.data.repository.location.ILocationRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.request.locations.DeleteLocationRequest
import com.zenravel.customer.domain.util.asResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeleteLocationsUseCase(private val locationRepository: ILocationRepository) {

    /**
     * The request is sent only when a collector subscribes, and it is re-sent for every separate
     * collection.
     */
    operator fun invoke(deleteLocationRequest: DeleteLocationRequest): Flow<Result<BaseApiResponse>> = flow {
        // A single emission carries the repository's response into asResult.
        emit(locationRepository.deleteLocation(deleteLocationRequest))
    }.asResult()
}

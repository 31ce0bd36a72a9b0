/*
 * Returns a cold flow that asks the location repository for the selected location's details and
 * passes the emitted response through asResult to get Result values.
 */
package com.zenravel.customer.domain.usecase

import com.zenravel.customer.data.repository.location.ILocationRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.request.locations.GetLocationDetailsParams
import com.zenravel.customer.domain.models.response.location.LocationDetailResponse
import com.zenravel.customer.domain.util.asResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetLocationDetailsUseCase(private val locationRepository: ILocationRepository) {

    operator fun invoke(request: GetLocationDetailsParams): Flow<Result<LocationDetailResponse>> {
        // The repository call runs only when the flow is collected, and it runs again on each new
        // collection.
        return flow {
            val response = locationRepository.getSelectedLocationDetails(request)
            emit(response)
        }.asResult()
    }

}

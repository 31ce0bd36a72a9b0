/*
 * Saves one address. Invoking the use case returns a cold Flow that calls
 * locationRepository.saveAddress only when collected, so each collection sends the save again.
 * asResult turns the emitted response into a Result.
 */
package com.zenravel.customer.domain.usecase

import com.zenravel.customer.data.repository.location.ILocationRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.request.locations.SaveLocationRequest
import com.zenravel.customer.domain.models.response.location.add.AddLocationResponse
import com.zenravel.customer.domain.util.asResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SaveAddressUseCase(private val locationRepository: ILocationRepository) {
    operator fun invoke(request: SaveLocationRequest): Flow<Result<AddLocationResponse>> = flow {
        emit(locationRepository.saveAddress(request))
    }.asResult()
}

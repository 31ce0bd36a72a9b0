/*
 * Edits an address through the location repository, returning a cold Flow whose single response
 * asResult wraps as a Result.
 */
package com.zenravel.customer.domain.usecase

import com.zenravel.customer.data.repository.location.ILocationRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.request.locations.EditLocationRequest
import com.zenravel.customer.domain.models.response.location.edit.EditLocationResponse
import com.zenravel.customer.domain.util.asResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class EditAddressUseCase(private val locationRepository: ILocationRepository) {
    /**
     * Nothing runs until the flow is collected, and collecting it twice calls editAddress twice.
     */
    operator fun invoke(request: EditLocationRequest): Flow<Result<EditLocationResponse>> = flow {
        // Errors thrown by editAddress appear during collection, not when invoke is called.
        emit(locationRepository.editAddress(request))
    }.asResult()
}

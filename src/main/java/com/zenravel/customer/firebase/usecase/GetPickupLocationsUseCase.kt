/*
 * Publishes the repository's bytePickupLocation value as a single-emission flow typed as
 * PickupLocationConfig.
 */
package com.zenravel.customer.firebase.usecase

import com.zenravel.customer.data.repository.firebase.RemoteConfigRepository
import com.zenravel.customer.firebase.models.pickuplocation.PickupLocationConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetPickupLocationsUseCase(
    private val remoteConfigRepository: RemoteConfigRepository
) {
    operator fun invoke(): Flow<PickupLocationConfig> = flow{
        // The value is read only when collected, so invoke itself never touches the repository.
        emit(remoteConfigRepository.bytePickupLocation)
    }
}

/*
 * Turns the repository's B2B configs into a flow that emits once and completes.
 */
package com.zenravel.customer.firebase.usecase

import com.zenravel.customer.data.repository.firebase.RemoteConfigRepository
import com.zenravel.customer.firebase.models.b2bconfigs.B2bConfigs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetB2bConfigsUseCase(
    private val remoteConfigRepository: RemoteConfigRepository
) {
    operator fun invoke(): Flow<B2bConfigs> = flow {
        // Any exception thrown while reading the property surfaces to the collector.
        emit(remoteConfigRepository.b2bConfigs)
    }
}

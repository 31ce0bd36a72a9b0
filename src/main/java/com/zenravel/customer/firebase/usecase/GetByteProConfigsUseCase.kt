/*
 * Supplies the repository's ByteProConfigs value as a cold flow that emits once.
 */
package com.zenravel.customer.firebase.usecase

import com.zenravel.customer.data.repository.firebase.RemoteConfigRepository
import com.zenravel.customer.firebase.models.byteproconfigs.ByteProConfigs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetByteProConfigsUseCase(
    private val remoteConfigRepository: RemoteConfigRepository
) {
    operator fun invoke(): Flow<ByteProConfigs> = flow{
        // Nothing is read at invoke time; the read happens when a collector starts.
        emit(remoteConfigRepository.byteProConfigs)
    }
}

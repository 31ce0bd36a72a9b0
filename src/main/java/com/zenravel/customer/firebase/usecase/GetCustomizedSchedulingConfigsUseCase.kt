/*
 * Delivers the repository's customized scheduling configs through a flow that emits exactly one
 * value per collection.
 */
package com.zenravel.customer.firebase.usecase

import com.zenravel.customer.data.repository.firebase.RemoteConfigRepository
import com.zenravel.customer.firebase.models.customizedschedulingconfigs.CustomizedSchedulingConfigs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetCustomizedSchedulingConfigsUseCase(
    private val remoteConfigRepository: RemoteConfigRepository
) {
    operator fun invoke(): Flow<CustomizedSchedulingConfigs> = flow {
        // Collecting twice reads the property twice; this flow keeps no copy between collections.
        emit(remoteConfigRepository.customizedSchedulingConfigs)
    }
}

/*
 * Exposes the repository's app update config to callers as a one-value flow.
 */
package com.zenravel.customer.firebase.usecase

import com.zenravel.customer.data.repository.firebase.RemoteConfigRepository
import com.zenravel.customer.firebase.models.appupdateconfig.CustomerAppUpdateConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAppUpdateConfigsUseCase(
    private val remoteConfigRepository: RemoteConfigRepository
) {
    operator fun invoke(): Flow<CustomerAppUpdateConfig> = flow {
        // Runs only on collection, so each collector reads the property anew.
        emit(remoteConfigRepository.appUpdateConfigs)
    }
}

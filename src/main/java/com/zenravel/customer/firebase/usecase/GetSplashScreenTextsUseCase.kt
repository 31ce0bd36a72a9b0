/*
 * Supplies the splash screen's default messages from the repository's splash screen configs as a
 * one-value flow.
 */
package com.zenravel.customer.firebase.usecase

import com.zenravel.customer.data.repository.firebase.RemoteConfigRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetSplashScreenTextsUseCase(
    private val remoteConfigRepository: RemoteConfigRepository
) {

    operator fun invoke(): Flow<List<String>> = flow {
        // Only default_messages is passed on.
        emit(remoteConfigRepository.splashScreenConfigs.default_messages)
    }
}

/*
 * Wraps the repository's OTP configs in a cold flow that emits one value.
 */
package com.zenravel.customer.firebase.usecase

import com.zenravel.customer.data.repository.firebase.RemoteConfigRepository
import com.zenravel.customer.firebase.models.otpconfigs.OtpConfigs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetOtpConfigsUseCase(
    private val remoteConfigRepository: RemoteConfigRepository
) {

    operator fun invoke(): Flow<OtpConfigs> = flow {
        // Each collection performs its own read of the property, then the flow completes.
        emit(remoteConfigRepository.otpConfigs)
    }
}

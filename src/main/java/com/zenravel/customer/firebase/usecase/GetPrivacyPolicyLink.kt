/*
 * Extracts the privacy policy link string from the repository's splash screen configs and emits it
 * once.
 */
package com.zenravel.customer.firebase.usecase

import com.zenravel.customer.data.repository.firebase.RemoteConfigRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetPrivacyPolicyLink(
    private val remoteConfigRepository: RemoteConfigRepository
) {

    operator fun invoke(): Flow<String> = flow {
        // Both properties are read at collection time, so the string reflects whatever the configs
        // hold then.
        emit(remoteConfigRepository.splashScreenConfigs.privacy_policy_link)
    }
}

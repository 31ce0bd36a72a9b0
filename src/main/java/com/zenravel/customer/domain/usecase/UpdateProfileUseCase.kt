/*
 * Sends an edited user profile to the home repository. The call happens only when the flow is
 * collected, and asResult maps its BaseApiResponse into Result.
 */
package com.zenravel.customer.domain.usecase

import com.zenravel.customer.data.remote.base.models.BaseApiResponse
import com.zenravel.customer.data.repository.home.IHomeFragmentRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.profile.UserProfile
import com.zenravel.customer.domain.util.asResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateProfileUseCase(
    private val homeFragmentRepository: IHomeFragmentRepository
) {
    operator fun invoke(userProfile: UserProfile): Flow<Result<BaseApiResponse>> = flow {
        // Collecting the flow twice issues two updates, because the builder body reruns for each
        // collector.
        emit(homeFragmentRepository.updateProfile(userProfile = userProfile))
    }.asResult()
}

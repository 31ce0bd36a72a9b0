/*
 * Sends a logout request to the profile repository inside a cold flow, emitting the single base
 * response and passing it through asResult.
 */
package com.zenravel.customer.domain.usecase

import com.zenravel.customer.data.remote.base.models.BaseApiResponse
import com.zenravel.customer.data.repository.logout.IProfileRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.request.logout.LogoutRequest
import com.zenravel.customer.domain.util.asResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LogoutUserUseCase(private val repositoryImpl: IProfileRepository) {
    /**
     * Callers must collect the returned flow for the logout call to happen; calling invoke alone
     * sends nothing.
     */
    operator fun invoke(logoutRequest: LogoutRequest): Flow<Result<BaseApiResponse>> {
        return flow {
            emit(repositoryImpl.logoutUser(logoutRequest))
        }.asResult()
    }

}

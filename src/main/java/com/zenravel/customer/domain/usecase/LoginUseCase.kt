/*
 * Asks the login repository whether a user exists for a phone number, emitting that single
 * response in a cold flow mapped through asResult.
 */
package com.zenravel.customer.domain.usecase

import com.zenravel.customer.data.repository.login.ILoginRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.response.userexsits.UserExistsResponse
import com.zenravel.customer.domain.util.asResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoginUseCase(
    private val loginRepository: ILoginRepository
) {
    operator fun invoke(phone: String): Flow<Result<UserExistsResponse>> {
        return flow {
            // The repository call runs only once the flow is collected, not when invoke is called.
            emit(loginRepository.userExists(phone))
        }.asResult()
    }
}

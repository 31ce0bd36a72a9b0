/*
 * Runs the chat support repository's authorised login and emits its Boolean outcome once,
 * converted by asResult.
 */
package com.zenravel.customer.domain.usecase.chatsupport

import com.zenravel.customer.data.repository.chatsupport.IChatSupportRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.util.asResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoginAuthorisedUserSupportUseCase(private val chatSupportRepository: IChatSupportRepository) {
    /**
     * The function is marked suspend, yet the login itself starts only when the returned flow is
     * collected.
     */
    suspend operator fun invoke(): Flow<Result<Boolean>> = flow {
        emit(chatSupportRepository.authorisedLogin())
    }.asResult()

}

/*
 * Signs a user up. The Flow runs signUpRepository.signupUser only when collected, once per
 * collection, and asResult converts the returned UserDataResponse into a Result, so collecting
 * twice submits the signup twice.
 */
package com.zenravel.customer.domain.usecase

import com.zenravel.customer.data.repository.signup.ISignUpRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.request.signup.SignupRequest
import com.zenravel.customer.domain.models.response.userdata.UserDataResponse
import com.zenravel.customer.domain.util.asResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SignupUserUseCase(private val signUpRepository: ISignUpRepository) {
    operator fun invoke(signupRequest: SignupRequest): Flow<Result<UserDataResponse>> = flow {
        emit(signUpRepository.signupUser(signupRequest))
    }.asResult()
}

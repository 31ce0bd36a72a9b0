/*
 * Requests a login OTP. Collecting the Flow calls loginRepository.loginOtp once with the given
 * params, and asResult wraps the reply in a Result. Nothing is sent before collection, and each
 * new collection requests another OTP.
 */
package com.zenravel.customer.domain.usecase

import com.zenravel.customer.data.repository.login.ILoginRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.request.loginotp.LoginOtpParams
import com.zenravel.customer.domain.models.response.loginOtp.LoginOtpResponse
import com.zenravel.customer.domain.util.asResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SendOtpUseCase(private val loginRepository: ILoginRepository) {
    operator fun invoke(loginOtpParams: LoginOtpParams): Flow<Result<LoginOtpResponse>> = flow {
        emit(loginRepository.loginOtp(loginOtpParams))
    }.asResult()
}

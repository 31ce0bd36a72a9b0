/*
 * Verifies a login one-time password by handing the request to the OTP repository inside a cold
 * flow. asResult maps the VerifyOtpResponse into Result.
 */
package com.zenravel.customer.domain.usecase

import com.zenravel.customer.data.repository.otp.IOtpRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.request.verifyotp.VerityLoginOtpRequest
import com.zenravel.customer.domain.models.response.verifyotp.VerifyOtpResponse
import com.zenravel.customer.domain.util.asResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class VerifyLoginOtpUseCase(
    private val repositoryImpl: IOtpRepository
) {
    operator fun invoke(verityOtpRequest: VerityLoginOtpRequest): Flow<Result<VerifyOtpResponse>> = flow {
        // The request object is passed to the repository unchanged, with no field checks in this
        // class.
        emit(repositoryImpl.verifyLoginOtp(verityOtpRequest))
    }.asResult()
}

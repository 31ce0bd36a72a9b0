/*
 * Verifies a signup OTP by passing the request to the OTP repository and exposing its single reply
 * as a flow converted by asResult.
 */
package com.zenravel.customer.domain.usecase

import com.zenravel.customer.data.remote.base.models.BaseApiResponse
import com.zenravel.customer.data.repository.otp.IOtpRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.request.verifyotp.VeritySignupVerifyOtpRequest
import com.zenravel.customer.domain.util.asResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class VerifySignupOtpUseCase(private val repositoryImpl: IOtpRepository) {

    operator fun invoke(signupVerifyOtpRequest: VeritySignupVerifyOtpRequest): Flow<Result<BaseApiResponse>> {
        // This is a cold flow, so the repository call runs only when the flow is collected, and
        // again on every new collection.
        return flow {
            emit(repositoryImpl.verifySignupOtp(signupVerifyOtpRequest))
        }.asResult()
    }
}

/*
 * Forwards a login-via-access-token request to the OTP repository's verification call and exposes
 * its user-data response as a Flow of Result through asResult.
 */
package com.zenravel.customer.domain.usecase

import com.zenravel.customer.data.repository.otp.IOtpRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.request.loginviatoken.LoginViaAccessTokenRequest
import com.zenravel.customer.domain.models.response.userdata.UserDataResponse
import com.zenravel.customer.domain.util.asResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoginViaAccessTokenUseCase(private val repositoryImpl: IOtpRepository){
    /**
     * Nothing executes until collection, and each collector repeats the verification call with the
     * same request object.
     */
    operator fun invoke(loginViaAccessTokenRequest: LoginViaAccessTokenRequest): Flow<Result<UserDataResponse>> {
        return flow {
            emit(repositoryImpl.verifyLoginViaAccessToken(loginViaAccessTokenRequest))
        }.asResult()
    }
}

/*
 * Declares the OTP verification contract for login and signup, plus login with a saved access
 * token, each a suspend call returning an ApiResponse.
 */
package com.zenravel.customer.data.repository.otp

import com.zenravel.customer.data.remote.base.ApiResponse
import com.zenravel.customer.data.remote.base.models.BaseApiResponse
import com.zenravel.customer.domain.models.request.loginviatoken.LoginViaAccessTokenRequest
import com.zenravel.customer.domain.models.request.verifyotp.VerityLoginOtpRequest
import com.zenravel.customer.domain.models.request.verifyotp.VeritySignupVerifyOtpRequest
import com.zenravel.customer.domain.models.response.userdata.UserDataResponse
import com.zenravel.customer.domain.models.response.verifyotp.VerifyOtpResponse

interface IOtpRepository {
    suspend fun verifyLoginOtp(verityOtpRequest: VerityLoginOtpRequest): ApiResponse<VerifyOtpResponse>
    /**
     * Signup verification returns only the base response, with no user or OTP data.
     */
    suspend fun verifySignupOtp(signupVerifyOtpRequest: VeritySignupVerifyOtpRequest): ApiResponse<BaseApiResponse>
    /**
     * Signing in with an access token returns full user data rather than an OTP result.
     */
    suspend fun verifyLoginViaAccessToken(loginViaAccessTokenRequest: LoginViaAccessTokenRequest): ApiResponse<UserDataResponse>

}

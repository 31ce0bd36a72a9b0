/*
 * Declares the suspend contract for the login flow: checking whether a phone number is registered,
 * requesting a login OTP, verifying it, and fetching app configuration, each returning the service
 * result wrapped in ApiResponse.
 */
package com.zenravel.customer.data.repository.login

import com.zenravel.customer.data.remote.base.ApiResponse
import com.zenravel.customer.domain.models.request.appconfigration.AppConfigurationParams
import com.zenravel.customer.domain.models.request.loginotp.LoginOtpParams
import com.zenravel.customer.domain.models.request.verifyotp.VerityLoginOtpRequest
import com.zenravel.customer.domain.models.response.appconfiguration.AppConfigurationData
import com.zenravel.customer.domain.models.response.loginOtp.LoginOtpResponse
import com.zenravel.customer.domain.models.response.userexsits.UserExistsResponse
import com.zenravel.customer.domain.models.response.verifyotp.VerifyOtpResponse

interface ILoginRepository {
    /**
     * Takes only the raw phone number, and the implementation builds the full request itself, so
     * callers supply nothing else.
     */
    suspend fun userExists(phone: String): ApiResponse<UserExistsResponse>
    suspend fun loginOtp(loginOtpParams: LoginOtpParams): ApiResponse<LoginOtpResponse>
    suspend fun verifyOtp(verityOtpRequest: VerityLoginOtpRequest): ApiResponse<VerifyOtpResponse>
    suspend fun appConfiguration(appConfigurationParams: AppConfigurationParams): ApiResponse<AppConfigurationData>
}

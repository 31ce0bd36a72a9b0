/*
 * Implements the login contract by stamping each outgoing request with the app platform, version
 * code, stored device token and fixed flag values, then forwarding it to the Yelo service and
 * returning its ApiResponse untouched. ByteAppPlatform supplies the platform and version, and
 * IUserRepository supplies the device token. No state is kept between calls. Requests passed in
 * are mutated in place, so the caller's object carries the stamped values after the call.
 */
package com.zenravel.customer.data.repository.login

import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.data.remote.base.ApiResponse
import com.zenravel.customer.data.remote.microservices.yelo.IYeloService
import com.zenravel.customer.domain.models.request.appconfigration.AppConfigurationParams
import com.zenravel.customer.domain.models.request.loginotp.LoginOtpParams
import com.zenravel.customer.domain.models.request.userexsits.UserExistsParams
import com.zenravel.customer.domain.models.request.verifyotp.VerityLoginOtpRequest
import com.zenravel.customer.domain.models.response.appconfiguration.AppConfigurationData
import com.zenravel.customer.domain.models.response.loginOtp.LoginOtpResponse
import com.zenravel.customer.domain.models.response.userexsits.UserExistsResponse
import com.zenravel.customer.domain.models.response.verifyotp.VerifyOtpResponse
import com.zenravel.customer.platform.ByteAppPlatform

class LoginRepository(
    private val serviceImpl: IYeloService,
    private val iUserRepository: IUserRepository,
    private val byteAppPlatform: ByteAppPlatform,
) : ILoginRepository {

    override suspend fun userExists(phone: String): ApiResponse<UserExistsResponse> {
        // Unlike the other methods, the request is created here from the phone number alone, so
        // the caller never sees the filled-in fields.
        val params = UserExistsParams(
            phone,
        )
        params.appType = byteAppPlatform.getAppPlatform()
        // The numeric version code is sent as text, so a code of 42 goes out as "42".
        params.appVersion = byteAppPlatform.getAppVersionCode().toString()
        params.dualUserKey = 0
        params.marketplaceReferenceId = "YOUR_MARKETPLACE_REFERENCE_ID"
        params.yeloAppType = 2
        // Read through IUserRepository on each call, and nothing in this class caches it.
        params.deviceToken = iUserRepository.getDeviceToken()
        params.demoApp = 0
        return serviceImpl.checkUserExists(params)
    }

    /**
     * Overwrites any platform, version, token and flag values the caller set with the same values
     * userExists sends.
     */
    override suspend fun loginOtp(loginOtpParams: LoginOtpParams): ApiResponse<LoginOtpResponse> {
        loginOtpParams.appType = byteAppPlatform.getAppPlatform()
        loginOtpParams.appVersion = byteAppPlatform.getAppVersionCode().toString()
        loginOtpParams.dualUserKey = 0
        loginOtpParams.marketplaceReferenceId = "YOUR_MARKETPLACE_REFERENCE_ID"
        loginOtpParams.yeloAppType = 2
        loginOtpParams.deviceToken = iUserRepository.getDeviceToken()
        loginOtpParams.demoApp = 0
        return serviceImpl.sendLoginOtp(loginOtpParams)
    }

    /**
     * Passes the request through unchanged: no platform, version or token fields are filled here,
     * so they hold whatever the caller set.
     */
    override suspend fun verifyOtp(verityOtpRequest: VerityLoginOtpRequest): ApiResponse<VerifyOtpResponse> {
        return serviceImpl.sendLoginVerifyOtp(verityOtpRequest)
    }

    /**
     * Applies the same stamping as loginOtp to the configuration request before it is sent.
     */
    override suspend fun appConfiguration(appConfigurationParams: AppConfigurationParams): ApiResponse<AppConfigurationData> {
        appConfigurationParams.appType = byteAppPlatform.getAppPlatform()
        appConfigurationParams.appVersion = byteAppPlatform.getAppVersionCode().toString()
        appConfigurationParams.dualUserKey = 0
        appConfigurationParams.marketplaceReferenceId = "YOUR_MARKETPLACE_REFERENCE_ID"
        appConfigurationParams.yeloAppType = 2
        appConfigurationParams.deviceToken = iUserRepository.getDeviceToken()
        appConfigurationParams.demoApp = 0
        return serviceImpl.appConfiguration(appConfigurationParams)
    }


}

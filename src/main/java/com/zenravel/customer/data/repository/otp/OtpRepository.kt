/*
 * Verifies OTPs and token logins by stamping each request with the platform, version code, stored
 * device token and fixed flag values before calling the matching Yelo service endpoint. Signup
 * verification also copies vendor, user, form and token identifiers from the saved user data, so
 * these identifiers are only filled when a session is already stored. Requests are mutated in
 * place, and the service result is returned unchanged.
 */
package com.zenravel.customer.data.repository.otp

import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.data.remote.base.ApiResponse
import com.zenravel.customer.data.remote.base.models.BaseApiResponse
import com.zenravel.customer.data.remote.microservices.yelo.IYeloService
import com.zenravel.customer.domain.models.request.loginviatoken.LoginViaAccessTokenRequest
import com.zenravel.customer.domain.models.request.verifyotp.VerityLoginOtpRequest
import com.zenravel.customer.domain.models.request.verifyotp.VeritySignupVerifyOtpRequest
import com.zenravel.customer.domain.models.response.userdata.UserDataResponse
import com.zenravel.customer.domain.models.response.verifyotp.VerifyOtpResponse
import com.zenravel.customer.platform.ByteAppPlatform

class OtpRepository(private val serviceImpl: IYeloService,
                    private val iUserRepository: IUserRepository,
                    private val byteAppPlatform: ByteAppPlatform
) : IOtpRepository {
    /**
     * Calls the same endpoint as LoginRepository.verifyOtp, but fills the common request fields
     * first.
     */
    override suspend fun verifyLoginOtp(verityOtpRequest: VerityLoginOtpRequest): ApiResponse<VerifyOtpResponse> {
        verityOtpRequest.appType = byteAppPlatform.getAppPlatform()
        // The version code becomes a string, so 57 turns into "57".
        verityOtpRequest.appVersion = byteAppPlatform.getAppVersionCode().toString()
        verityOtpRequest.dualUserKey = 0
        verityOtpRequest.marketplaceReferenceId = "YOUR_MARKETPLACE_REFERENCE_ID"
        verityOtpRequest.deviceToken = iUserRepository.getDeviceToken()
        verityOtpRequest.demoApp = 0
        return serviceImpl.sendLoginVerifyOtp(verityOtpRequest)
    }

    override suspend fun verifySignupOtp(signupVerifyOtpRequest: VeritySignupVerifyOtpRequest): ApiResponse<BaseApiResponse> {
        signupVerifyOtpRequest.appType =byteAppPlatform.getAppPlatform()
        signupVerifyOtpRequest.appVersion = byteAppPlatform.getAppVersionCode().toString()
        signupVerifyOtpRequest.dualUserKey = 0
        signupVerifyOtpRequest.marketplaceReferenceId = "YOUR_MARKETPLACE_REFERENCE_ID"
        signupVerifyOtpRequest.deviceToken = iUserRepository.getDeviceToken()
        signupVerifyOtpRequest.demoApp = 0
        // Each identifier re-reads the stored user data, and a null vendorDetails leaves vendorId,
        // userId, referenceId and both tokens null.
        signupVerifyOtpRequest.vendorId=iUserRepository.getUserData().vendorDetails?.vendorId
        signupVerifyOtpRequest.userId=iUserRepository.getUserData().vendorDetails?.userId
        // Takes the first form setting only, and null or empty settings give a null formId.
        signupVerifyOtpRequest.formId=iUserRepository.getUserData().formSettings?.firstOrNull()?.formId
        signupVerifyOtpRequest.referenceId=iUserRepository.getUserData().vendorDetails?.referenceId
        signupVerifyOtpRequest.appAccessToken=iUserRepository.getUserData().vendorDetails?.appAccessToken
        // accessToken reuses the vendor appAccessToken, matching appAccessToken on the previous
        // line.
        signupVerifyOtpRequest.accessToken=iUserRepository.getUserData().vendorDetails?.appAccessToken
        signupVerifyOtpRequest.marketPlaceUserId=iUserRepository.getUserData().vendorDetails?.marketplaceUserId
        return serviceImpl.sendSignupVerifyOtp(signupVerifyOtpRequest)
    }

    /**
     * Only the common platform, version, device and flag fields are added, and everything else on
     * the request is sent as the caller left it.
     */
    override suspend fun verifyLoginViaAccessToken(loginViaAccessTokenRequest: LoginViaAccessTokenRequest): ApiResponse<UserDataResponse> {
        loginViaAccessTokenRequest.appType =byteAppPlatform.getAppPlatform()
        loginViaAccessTokenRequest.appVersion = byteAppPlatform.getAppVersionCode().toString()
        loginViaAccessTokenRequest.dualUserKey = 0
        loginViaAccessTokenRequest.marketplaceReferenceId = "YOUR_MARKETPLACE_REFERENCE_ID"
        loginViaAccessTokenRequest.deviceToken = iUserRepository.getDeviceToken()
        loginViaAccessTokenRequest.demoApp = 0
        return serviceImpl.createLoginViaAccessToken(loginViaAccessTokenRequest)
    }
}

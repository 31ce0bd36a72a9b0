package com.zenravel.customer.data.repository.signup

import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.data.remote.base.ApiResponse
import com.zenravel.customer.data.remote.microservices.yelo.IYeloService
import com.zenravel.customer.domain.models.request.signup.SignupRequest
import com.zenravel.customer.domain.models.response.userdata.UserDataResponse
import com.zenravel.customer.platform.ByteAppPlatform

class SignUpRepository(
    private val serviceImpl: IYeloService,
    private val iUserRepository: IUserRepository,
    private val byteAppPlatform: ByteAppPlatform
) : ISignUpRepository {
    override suspend fun signupUser(signupRequest: SignupRequest): ApiResponse<UserDataResponse> {
        signupRequest.appType = byteAppPlatform.getAppPlatform()
        signupRequest.appVersion = byteAppPlatform.getAppVersionCode().toString()
        signupRequest.dualUserKey = 0
        signupRequest.marketplaceReferenceId = "YOUR_MARKETPLACE_REFERENCE_ID"
        signupRequest.yeloAppType = 2
        signupRequest.deviceToken = iUserRepository.getDeviceToken()
        signupRequest.demoApp = 0
        signupRequest.timeZone = "-300"
        signupRequest.language = "en"
        return serviceImpl.createUserSignUp(signupRequest)
    }
}

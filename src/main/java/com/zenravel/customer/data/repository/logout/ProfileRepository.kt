/*
 * Logs the user out by filling a LogoutRequest from the app platform, the stored device token and
 * the saved user session, then sending it to the Yelo service. Session fields come from the vendor
 * details and form settings of the stored user data. Any of these values that are missing are sent
 * as null.
 */
package com.zenravel.customer.data.repository.logout

import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.data.remote.base.ApiResponse
import com.zenravel.customer.data.remote.base.models.BaseApiResponse
import com.zenravel.customer.data.remote.microservices.yelo.IYeloService
import com.zenravel.customer.domain.models.request.logout.LogoutRequest
import com.zenravel.customer.platform.ByteAppPlatform

class ProfileRepository(
    private val serviceImpl: IYeloService,
    private val iUserRepository: IUserRepository,
    private val byteAppPlatform: ByteAppPlatform,
) : IProfileRepository {

    override suspend fun logoutUser(logoutRequest: LogoutRequest): ApiResponse<BaseApiResponse> {
        logoutRequest.appType = byteAppPlatform.getAppPlatform()
        logoutRequest.appVersion = byteAppPlatform.getAppVersionCode().toString()
        logoutRequest.dualUserKey = 0
        // getUserData() is called again for each field, and when vendorDetails is null every
        // vendor-derived field below becomes null instead of failing.
        logoutRequest.referenceId = iUserRepository.getUserData().vendorDetails?.referenceId
        logoutRequest.marketplaceReferenceId =
            iUserRepository.getUserData().vendorDetails?.marketplaceReferenceId
        logoutRequest.appAccessToken = iUserRepository.getUserData().vendorDetails?.appAccessToken
        logoutRequest.marketPlaceUserId =
            iUserRepository.getUserData().vendorDetails?.marketplaceUserId
        // Uses only the first form setting, and a null or empty list yields a null formId.
        logoutRequest.formId = iUserRepository.getUserData().formSettings?.firstOrNull()?.formId
        logoutRequest.language = "en"
        logoutRequest.yeloAppType = 2
        // Both accessToken and appAccessToken carry the same vendor appAccessToken value.
        logoutRequest.accessToken = iUserRepository.getUserData().vendorDetails?.appAccessToken
        logoutRequest.deviceToken = iUserRepository.getDeviceToken()
        logoutRequest.vendorId = iUserRepository.getUserData().vendorDetails?.vendorId
        logoutRequest.demoApp = 0
        return serviceImpl.logoutUser(logoutRequest)
    }
}

package com.zenravel.customer.domain.models.request

import com.zenravel.customer.data.local.datastore.sources.IUserRepository

/**
 * Fill common request parameters from the user repository.
 */
fun <T> BaseRequest.buildCommonRequest(userRepositoryImpl: IUserRepository): T {
    this.appType = ""
    this.appVersion = ""
    this.dualUserKey = 0
    this.yeloAppType = 2
    this.demoApp = 0

    // Marketplace reference id: if available from the stored vendor details use it, else the default id
    this.marketplaceReferenceId = userRepositoryImpl.getUserData().vendorDetails?.marketplaceReferenceId
        ?: "YOUR_MARKETPLACE_REFERENCE_ID"

    this.deviceToken = userRepositoryImpl.getDeviceToken()
    this.referenceId = userRepositoryImpl.getUserData().vendorDetails?.referenceId
    this.appAccessToken = userRepositoryImpl.getUserData().vendorDetails?.appAccessToken

    // Only the first form setting counts; formId stays null when that list is empty or absent.
    this.formId = userRepositoryImpl.getUserData().formSettings?.firstOrNull()?.formId

    // Both token fields carry the same vendor app token.
    this.accessToken = userRepositoryImpl.getUserData().vendorDetails?.appAccessToken
    this.userId = userRepositoryImpl.getUserData().vendorDetails?.userId
    this.vendorId = userRepositoryImpl.getUserData().vendorDetails?.vendorId

    // Unchecked cast: T must be the receiver's own type, or the mismatch only surfaces where the
    // caller uses the result.
    return this as T
}

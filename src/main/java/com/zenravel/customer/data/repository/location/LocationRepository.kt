/*
 * Implements the location contract by sending saved-address operations to IYeloService and place
 * search and details to IGoogleService. Before each IYeloService call, it fills the request's
 * common fields with platform and version from ByteAppPlatform, vendor ids, tokens, form id and
 * device token from IUserRepository, and fixed values for language, yeloAppType, dualUserKey and
 * demoApp. The request object passed by the caller is changed in place and then sent, so it still
 * holds these values after the call. Google requests are forwarded as they are, with no fields
 * added.
 */
package com.zenravel.customer.data.repository.location

import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.data.remote.microservices.google.IGoogleService
import com.zenravel.customer.data.remote.microservices.yelo.IYeloService
import com.zenravel.customer.domain.models.request.locations.DeleteLocationRequest
import com.zenravel.customer.domain.models.request.locations.EditLocationRequest
import com.zenravel.customer.domain.models.request.locations.GetLocationDetailsParams
import com.zenravel.customer.domain.models.request.locations.GetSavedLocationRequest
import com.zenravel.customer.domain.models.request.locations.SaveLocationRequest
import com.zenravel.customer.domain.models.request.locations.SearchLocationParams
import com.zenravel.customer.platform.ByteAppPlatform

class LocationRepository(
    private val apiService: IYeloService,
    private val googleService: IGoogleService,
    private val iUserRepository: IUserRepository,
    private val byteAppPlatform: ByteAppPlatform
) : ILocationRepository {

    /**
     * `with` makes the new request the receiver, so each assignment sets one of its properties.
     * The last expression, the service call, becomes the return value. Because this method has no
     * parameter, it starts from a fresh GetSavedLocationRequest.
     */
    override suspend fun getSavedLocations() = with(GetSavedLocationRequest()) {
        appType = byteAppPlatform.getAppPlatform()
        // The version code is converted to a String because this request field holds text.
        appVersion = byteAppPlatform.getAppVersionCode().toString()
        dualUserKey = 0
        // getUserData() is called again for each field. If vendorDetails is null, every
        // vendor-derived field becomes null rather than throwing.
        referenceId = iUserRepository.getUserData().vendorDetails?.referenceId
        marketplaceReferenceId = iUserRepository.getUserData().vendorDetails?.marketplaceReferenceId
        appAccessToken = iUserRepository.getUserData().vendorDetails?.appAccessToken
        marketPlaceUserId = iUserRepository.getUserData().vendorDetails?.marketplaceUserId
        // Takes the id of the first form setting, and gives null when formSettings is null or
        // empty.
        formId = iUserRepository.getUserData().formSettings?.firstOrNull()?.formId
        // The language is always "en" here, whatever the device locale.
        language = "en"
        yeloAppType = 2
        // accessToken gets the same vendor appAccessToken value that was assigned to
        // appAccessToken above.
        accessToken = iUserRepository.getUserData().vendorDetails?.appAccessToken
        deviceToken = iUserRepository.getDeviceToken()
        vendorId = iUserRepository.getUserData().vendorDetails?.vendorId
        demoApp = 0
        apiService.getSavedLocations(this)
    }

    /**
     * The caller's request is changed directly, so any values the caller set in these common
     * fields are overwritten before sending.
     */
    override suspend fun saveAddress(request: SaveLocationRequest) = with(request) {
        appType = byteAppPlatform.getAppPlatform()
        appVersion = byteAppPlatform.getAppVersionCode().toString()
        dualUserKey = 0
        referenceId = iUserRepository.getUserData().vendorDetails?.referenceId
        marketplaceReferenceId = iUserRepository.getUserData().vendorDetails?.marketplaceReferenceId
        appAccessToken = iUserRepository.getUserData().vendorDetails?.appAccessToken
        marketPlaceUserId = iUserRepository.getUserData().vendorDetails?.marketplaceUserId
        formId = iUserRepository.getUserData().formSettings?.firstOrNull()?.formId
        language = "en"
        yeloAppType = 2
        accessToken = iUserRepository.getUserData().vendorDetails?.appAccessToken
        deviceToken = iUserRepository.getDeviceToken()
        vendorId = iUserRepository.getUserData().vendorDetails?.vendorId
        demoApp = 0
        apiService.saveAddress(this)
    }

    /**
     * Uses the same field filling as saveAddress before sending to editAddress. A change to the
     * shared fields must be made in all four copies.
     */
    override suspend fun editAddress(request: EditLocationRequest) = with(request) {
        appType = byteAppPlatform.getAppPlatform()
        appVersion = byteAppPlatform.getAppVersionCode().toString()
        dualUserKey = 0
        referenceId = iUserRepository.getUserData().vendorDetails?.referenceId
        marketplaceReferenceId = iUserRepository.getUserData().vendorDetails?.marketplaceReferenceId
        appAccessToken = iUserRepository.getUserData().vendorDetails?.appAccessToken
        marketPlaceUserId = iUserRepository.getUserData().vendorDetails?.marketplaceUserId
        formId = iUserRepository.getUserData().formSettings?.firstOrNull()?.formId
        language = "en"
        yeloAppType = 2
        accessToken = iUserRepository.getUserData().vendorDetails?.appAccessToken
        deviceToken = iUserRepository.getDeviceToken()
        vendorId = iUserRepository.getUserData().vendorDetails?.vendorId
        demoApp = 0
        apiService.editAddress(this)
    }

    /**
     * Forwarded unchanged, with no user, token or platform fields added.
     */
    override suspend fun searchAddress(request: SearchLocationParams) = googleService.searchAddress(request)

    override suspend fun getSelectedLocationDetails(request: GetLocationDetailsParams) =
        googleService.getSelectedLocationDetails(request)

    /**
     * Fills the same common fields, then calls the service's deleteAddress, which is named
     * differently from this method.
     */
    override suspend fun deleteLocation(request: DeleteLocationRequest) = with(request) {
        appType = byteAppPlatform.getAppPlatform()
        appVersion = byteAppPlatform.getAppVersionCode().toString()
        dualUserKey = 0
        referenceId = iUserRepository.getUserData().vendorDetails?.referenceId
        marketplaceReferenceId = iUserRepository.getUserData().vendorDetails?.marketplaceReferenceId
        appAccessToken = iUserRepository.getUserData().vendorDetails?.appAccessToken
        marketPlaceUserId = iUserRepository.getUserData().vendorDetails?.marketplaceUserId
        formId = iUserRepository.getUserData().formSettings?.firstOrNull()?.formId
        language = "en"
        yeloAppType = 2
        accessToken = iUserRepository.getUserData().vendorDetails?.appAccessToken
        deviceToken = iUserRepository.getDeviceToken()
        vendorId = iUserRepository.getUserData().vendorDetails?.vendorId
        demoApp = 0
        apiService.deleteAddress(this)
    }
}

/*
 * Builds and sends the home screen's service requests, filling each one with identity and app
 * details before handing it to IYeloService and returning that service's ApiResponse unchanged.
 * Most methods take the caller's request and change its fields in place with apply, so the
 * caller's object holds the filled values afterwards; the others build a new request from plain
 * arguments. The filled values come from two places: the stored user read through IUserRepository
 * (tokens, vendor and marketplace ids, form id, device token) and ByteAppPlatform (platform and
 * version code). Language "en", yeloAppType 2 and dualUserKey 0 are written as fixed values.
 * getSearchResults is the one path that makes no service call.
 */
package com.zenravel.customer.data.repository.home

import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.data.remote.base.ApiResponse
import com.zenravel.customer.data.remote.base.models.BaseApiResponse
import com.zenravel.customer.data.remote.base.models.BaseListResponse
import com.zenravel.customer.data.remote.microservices.yelo.IYeloService
import com.zenravel.customer.domain.models.profile.UserProfile
import com.zenravel.customer.domain.models.request.BaseRequest
import com.zenravel.customer.domain.models.request.banner.BannersRequest
import com.zenravel.customer.domain.models.request.catalogue.CatalogueRequest
import com.zenravel.customer.domain.models.request.catalogue.product.CatalogueProductsRequest
import com.zenravel.customer.domain.models.request.favouritestorefronts.FavouriteStoreFrontsRequest
import com.zenravel.customer.domain.models.request.orders.PastOrderDetailsRequest
import com.zenravel.customer.domain.models.request.orders.PastOrderRequest
import com.zenravel.customer.domain.models.request.orders.SkipReviewRequest
import com.zenravel.customer.domain.models.request.orders.UpcomingOrderRequest
import com.zenravel.customer.domain.models.request.orders.UpcomingRiderDetailsRequest
import com.zenravel.customer.domain.models.request.orders.revieworder.ReviewOrderOverallRequest
import com.zenravel.customer.domain.models.request.orders.revieworder.ReviewOrderRequest
import com.zenravel.customer.domain.models.request.searchresults.SearchResultsRequest
import com.zenravel.customer.domain.models.request.storefronts.StoreFrontsRequest
import com.zenravel.customer.domain.models.request.suggestionandbug.GiveSuggestionRequest
import com.zenravel.customer.domain.models.request.suggestionandbug.SubmitBugRequest
import com.zenravel.customer.domain.models.request.updateprofile.UpdateProfileRequest
import com.zenravel.customer.domain.models.request.wallettransactionhistory.WalletTransactionHistoryRequest
import com.zenravel.customer.domain.models.response.banner.BannerResponse
import com.zenravel.customer.domain.models.response.catalogue.CatalogueResponse
import com.zenravel.customer.domain.models.response.catalogueproducts.CatalogueProductResponse
import com.zenravel.customer.domain.models.response.catalogueproducts.ProductData
import com.zenravel.customer.domain.models.response.favouritesstorefront.FavouriteStoreFrontDTO
import com.zenravel.customer.domain.models.response.orders.past.PastOrdersResponse
import com.zenravel.customer.domain.models.response.orders.past.orderRating.questionsandtags.QuestionsAndTagsResponse
import com.zenravel.customer.domain.models.response.orders.past.orderdetails.OrderDetailsResponse
import com.zenravel.customer.domain.models.response.orders.past.upcomingorders.UpcomingOrdersResponse
import com.zenravel.customer.domain.models.response.orders.past.upcomingriderdetails.UpcomingRiderDetailsResponse
import com.zenravel.customer.domain.models.response.searchresult.SearchResultsDTO
import com.zenravel.customer.domain.models.response.storefront.CityStoreFrontResponse
import com.zenravel.customer.domain.models.response.storefront.StoreFrontData
import com.zenravel.customer.domain.models.response.wallettransactionhistory.WalletTransactionHistoryResponse
import com.zenravel.customer.platform.ByteAppPlatform

/**
 * Holds no state of its own beyond the three injected collaborators, so results depend only on the
 * request and on what the user store and platform return at call time.
 */
class HomeFragmentRepository(
    private val serviceImpl: IYeloService,
    private val userRepositoryImpl: IUserRepository,
    private val byteAppPlatform: ByteAppPlatform
) : IHomeFragmentRepository {
    /**
     * Fills the full set of shared fields plus store-front paging and delivery-mode flags, then
     * asks the service for the city's store fronts.
     */
    override suspend fun getCityStoreFronts(request: StoreFrontsRequest): ApiResponse<CityStoreFrontResponse> {
        // apply mutates the passed request itself, so any values the caller set for these fields
        // are overwritten before sending.
        request.apply {
            appType = byteAppPlatform.getAppPlatform()
            appVersion = byteAppPlatform.getAppVersionCode().toString()
            dualUserKey = 0
            // Safe calls give null here whenever the stored user has no vendorDetails, and that
            // null is sent as is.
            referenceId = userRepositoryImpl.getUserData().vendorDetails?.referenceId
            // Read from the top level of the user data, not from vendorDetails as referenceId is.
            marketplaceReferenceId = userRepositoryImpl.getUserData().marketplaceReferenceId
            appAccessToken = userRepositoryImpl.getUserData().appAccessToken
            marketPlaceUserId = userRepositoryImpl.getUserData().vendorDetails?.marketplaceUserId
            // formId comes from the first formSettings entry only; a null or empty formSettings
            // list yields null.
            formId = userRepositoryImpl.getUserData().formSettings?.firstOrNull()?.formId
            language = "en"
            // With skip 0 and limit 25 (set below), each call asks for the first page of at most
            // 25 store fronts; no later page is requested from here.
            skip = 0
            vendorId = userRepositoryImpl.getUserData().vendorDetails?.vendorId
            yeloAppType = 2
            vendorId = userRepositoryImpl.getUserData().vendorDetails?.vendorId
            accessToken = userRepositoryImpl.getUserData().appAccessToken
            // An empty cityName and an empty searchText are sent rather than leaving the fields
            // unset.
            cityName = ""
            deviceToken = userRepositoryImpl.getDeviceToken()

            // Example: with pickup mode selected, selfPickup becomes 1 and homeDelivery 0;
            // otherwise selfPickup is 0 and homeDelivery 1, so exactly one of the two flags is 1.
            selfPickup =
                // true for pick up, false for delivery
                if (userRepositoryImpl.getIsPickupModeSelected()) {
                    1
                } else {
                    0
                }
            homeDelivery =
                // true for pick up, false for delivery
                if (userRepositoryImpl.getIsPickupModeSelected()) {
                    0
                } else {
                    1
                }

            searchText = ""
            limit = 25
        }
        // The service's ApiResponse is returned without inspection; success or error handling is
        // left to the caller.
        return serviceImpl.createCityStoreFront(request)
    }

    /**
     * Fills the same shared fields as getCityStoreFronts, but sets no vendorId or limit and marks
     * the call with homeScreen 1.
     */
    override suspend fun getFavouriteCityStoreFronts(request: FavouriteStoreFrontsRequest): ApiResponse<BaseListResponse<FavouriteStoreFrontDTO>> {
        request.apply {
            homeScreen = 1
            appType = byteAppPlatform.getAppPlatform()
            appVersion = byteAppPlatform.getAppVersionCode().toString()
            dualUserKey = 0
            referenceId = userRepositoryImpl.getUserData().vendorDetails?.referenceId
            marketplaceReferenceId = userRepositoryImpl.getUserData().marketplaceReferenceId
            appAccessToken = userRepositoryImpl.getUserData().appAccessToken
            marketPlaceUserId = userRepositoryImpl.getUserData().vendorDetails?.marketplaceUserId
            formId = userRepositoryImpl.getUserData().formSettings?.firstOrNull()?.formId
            language = "en"
            skip = 0
            yeloAppType = 2
            accessToken = userRepositoryImpl.getUserData().appAccessToken
            cityName = ""
            deviceToken = userRepositoryImpl.getDeviceToken()
            // selfPickup is fixed at 0 here whatever delivery mode the user has chosen, and no
            // homeDelivery flag is set.
            selfPickup = 0
            searchText = ""
            // cityId is sent as 0 together with an empty cityName.
            cityId = 0
        }
        return serviceImpl.createFavouritesCityStoreFront(request)
    }

    /**
     * Sets only the access token and three ids from the stored user; platform, version and
     * language fields stay as the caller left them.
     */
    override suspend fun getBanner(request: BannersRequest): ApiResponse<BannerResponse> {
        request.apply {
            accessToken = userRepositoryImpl.getUserData().appAccessToken
            vendorId = userRepositoryImpl.getUserData().vendorDetails?.vendorId
            marketPlaceUserId = userRepositoryImpl.getUserData().vendorDetails?.marketplaceUserId
            // userId is taken from vendorDetails, so it is null when the user has no
            // vendorDetails.
            userId = userRepositoryImpl.getUserData().vendorDetails?.userId
        }
        return serviceImpl.getBanner(request)
    }

    /**
     * Builds a new UpdateProfileRequest from the profile's four fields, fills shared fields and
     * sends it.
     */
    override suspend fun updateProfile(userProfile: UserProfile): ApiResponse<BaseApiResponse> {
        // Each profile field passes through toString; in Kotlin a null value turns into the text
        // "null", not into an empty string.
        val baseRequest = UpdateProfileRequest(
            userProfile.firstName.toString(),
            userProfile.lastName.toString(),
            userProfile.email.toString(),
            userProfile.phone.toString()
        ).apply {
            appType = byteAppPlatform.getAppPlatform()
            appVersion = byteAppPlatform.getAppVersionCode().toString()
            dualUserKey = 0
            referenceId = userRepositoryImpl.getUserData().vendorDetails?.referenceId
            // Unlike the other methods, marketplaceReferenceId and both tokens are read from
            // vendorDetails, so all three are null when vendorDetails is null.
            marketplaceReferenceId = userRepositoryImpl.getUserData().vendorDetails?.marketplaceReferenceId
            appAccessToken = userRepositoryImpl.getUserData().vendorDetails?.appAccessToken
            formId = userRepositoryImpl.getUserData().formSettings?.firstOrNull()?.formId
            language = "en"
            yeloAppType = 2
            accessToken = userRepositoryImpl.getUserData().vendorDetails?.appAccessToken
            deviceToken = userRepositoryImpl.getDeviceToken()
            vendorId = userRepositoryImpl.getUserData().vendorDetails?.vendorId
            // demoApp 0 is also set in the catalogue, order and review-skip requests.
            demoApp = 0
        }
        return serviceImpl.updateProfile(baseRequest)
    }

    /**
     * Only the token, marketplace user id and vendor id are filled before the catalogue is
     * fetched.
     */
    override suspend fun getCatalogue(request: CatalogueRequest): ApiResponse<CatalogueResponse> {
        request.apply {
            accessToken = userRepositoryImpl.getUserData().appAccessToken
            marketPlaceUserId = userRepositoryImpl.getUserData().vendorDetails?.marketplaceUserId
            vendorId = userRepositoryImpl.getUserData().vendorDetails?.vendorId

        }
        return serviceImpl.getCatalogue(request)
    }

    /**
     * Fills the same shared block as getPastOrders and getPastOrdersDetails, then fetches the
     * catalogue's products.
     */
    override suspend fun getCatalogueProducts(request: CatalogueProductsRequest): ApiResponse<CatalogueProductResponse> {
        request.apply {
            appType = byteAppPlatform.getAppPlatform()
            appVersion = byteAppPlatform.getAppVersionCode().toString()
            dualUserKey = 0
            referenceId = userRepositoryImpl.getUserData().vendorDetails?.referenceId
            marketplaceReferenceId = userRepositoryImpl.getUserData().marketplaceReferenceId
            appAccessToken = userRepositoryImpl.getUserData().appAccessToken
            marketPlaceUserId = userRepositoryImpl.getUserData().vendorDetails?.marketplaceUserId
            formId = userRepositoryImpl.getUserData().formSettings?.firstOrNull()?.formId
            language = "en"
            yeloAppType = 2
            accessToken = userRepositoryImpl.getUserData().appAccessToken
            deviceToken = userRepositoryImpl.getDeviceToken()
            vendorId = userRepositoryImpl.getUserData().vendorDetails?.vendorId
            demoApp = 0
        }
        return serviceImpl.getCatalogueProducts(request)
    }

    /**
     * Fills the shared block and fetches past orders; paging values, if any, come from the
     * caller's request.
     */
    override suspend fun getPastOrders(request: PastOrderRequest): ApiResponse<PastOrdersResponse> {
        request.apply {
            appType = byteAppPlatform.getAppPlatform()
            appVersion = byteAppPlatform.getAppVersionCode().toString()
            dualUserKey = 0
            referenceId = userRepositoryImpl.getUserData().vendorDetails?.referenceId
            marketplaceReferenceId = userRepositoryImpl.getUserData().marketplaceReferenceId
            appAccessToken = userRepositoryImpl.getUserData().appAccessToken
            marketPlaceUserId = userRepositoryImpl.getUserData().vendorDetails?.marketplaceUserId
            formId = userRepositoryImpl.getUserData().formSettings?.firstOrNull()?.formId
            language = "en"
            yeloAppType = 2
            accessToken = userRepositoryImpl.getUserData().appAccessToken
            deviceToken = userRepositoryImpl.getDeviceToken()
            vendorId = userRepositoryImpl.getUserData().vendorDetails?.vendorId
            demoApp = 0
        }
        return serviceImpl.getPastOrders(request)
    }

    /**
     * Same filling as getPastOrders; which order is fetched depends only on what the caller
     * already put in the request.
     */
    override suspend fun getPastOrdersDetails(request: PastOrderDetailsRequest): ApiResponse<OrderDetailsResponse> {
        request.apply {
            appType = byteAppPlatform.getAppPlatform()
            appVersion = byteAppPlatform.getAppVersionCode().toString()
            dualUserKey = 0
            referenceId = userRepositoryImpl.getUserData().vendorDetails?.referenceId
            marketplaceReferenceId = userRepositoryImpl.getUserData().marketplaceReferenceId
            appAccessToken = userRepositoryImpl.getUserData().appAccessToken
            marketPlaceUserId = userRepositoryImpl.getUserData().vendorDetails?.marketplaceUserId
            formId = userRepositoryImpl.getUserData().formSettings?.firstOrNull()?.formId
            language = "en"
            yeloAppType = 2
            accessToken = userRepositoryImpl.getUserData().appAccessToken
            deviceToken = userRepositoryImpl.getDeviceToken()
            vendorId = userRepositoryImpl.getUserData().vendorDetails?.vendorId
            demoApp = 0
        }
        return serviceImpl.getPastOrdersDetails(request)
    }

    /**
     * Wraps jobId in a new request; a null jobId is passed on to the service unchanged.
     */
    override suspend fun getUpcomingRiderDetails(jobId: Int?): ApiResponse<UpcomingRiderDetailsResponse> {
        val upcomingRiderDetailsRequest = UpcomingRiderDetailsRequest(
            jobId
        ).apply {
            accessToken = userRepositoryImpl.getUserData().appAccessToken
            vendorId = userRepositoryImpl.getUserData().vendorDetails?.vendorId
        }
        return serviceImpl.getUpcomingRiderDetails(upcomingRiderDetailsRequest)
    }

    /**
     * Adds the token, vendor id and marketplace user id to the caller's history request before
     * sending.
     */
    override suspend fun getWalletTransactionHistory(request: WalletTransactionHistoryRequest): ApiResponse<WalletTransactionHistoryResponse> {
        request.apply {
            accessToken = userRepositoryImpl.getUserData().appAccessToken
            vendorId = userRepositoryImpl.getUserData().vendorDetails?.vendorId
            marketPlaceUserId = userRepositoryImpl.getUserData().vendorDetails?.marketplaceUserId
        }
        return serviceImpl.getWalletTransactionHistory(request)
    }

    // Returns fixed sample results; the request is not used.
    override suspend fun getSearchResults(request: SearchResultsRequest): SearchResultsDTO {
        // Each list below gets exactly one fixed entry, so every call returns one product and one
        // store front.
        val dummyProducts: MutableList<ProductData> = mutableListOf()
        val productData = ProductData(
            name = "Product",
            imageUrl = "https://images.example/task_images/sample-store-main.jpg"
        )

        val dummyStoreFronts: MutableList<StoreFrontData> = mutableListOf()
        // All store-front values are constants; nothing is read from the user store, the platform
        // or the request.
        val storeFrontData = StoreFrontData(
            address = "1 Sample Road, Sample Town",
            available = 0,
            businessType = 1,
            deliveryMethod = 2,
            selfPickupBooking = 1,
            productCategoryName = "Sample Store",
            distanceInKm = "1.94 KM",
            isFavourite = 0,
            isSponsored = 0,
            isOpen = 1,
            latitude = "12.3456789",
            imagePath = "https://images.example/task_images/sample-store-main.jpg",
            longitude = "65.4321098",
            marketPlaceUserId = null,
            merchantMinimumOrder = 89,
            paymentMethod = 2,
            tags = emptyList(),
            timezone = -300,
            utcOffset = 300,
        )

        dummyStoreFronts.add(storeFrontData)
        dummyProducts.add(productData)

        // Wrapped directly in SearchResultsDTO with no ApiResponse around it, so callers get no
        // error case from this path.
        return SearchResultsDTO(
            products = dummyProducts, restaurants = dummyStoreFronts
        )
    }

    /**
     * Wraps the entered text in a new request; an empty string is sent as is, with no length or
     * blank check here.
     */
    override suspend fun giveSuggestion(textfield: String): ApiResponse<BaseApiResponse> {
        val suggestionRequest = GiveSuggestionRequest(suggestionText = textfield).apply {
            accessToken = userRepositoryImpl.getUserData().appAccessToken
            vendorId = userRepositoryImpl.getUserData().vendorDetails?.vendorId
        }

        return serviceImpl.giveSuggestion(suggestionRequest)
    }

    /**
     * Both strings are placed unchanged into a new request together with the token and vendor id.
     */
    override suspend fun submitBug(bugDescription: String, bugType: String): ApiResponse<BaseApiResponse> {
        val submitBugRequest = SubmitBugRequest(bugDescription = bugDescription, bugType = bugType).apply {
            accessToken = userRepositoryImpl.getUserData().appAccessToken
            vendorId = userRepositoryImpl.getUserData().vendorDetails?.vendorId
        }

        return serviceImpl.submitBug(submitBugRequest)
    }

    /**
     * The three arguments go straight into the request's constructor; the shared block is then
     * filled as in getPastOrders.
     */
    override suspend fun getUpcomingOrders(agentInfo: Int, jobsGroupingType: Int, limit: Int): ApiResponse<UpcomingOrdersResponse> {
        val upcomingOrdersRequest = UpcomingOrderRequest(agentInfo =agentInfo, jobsGroupingType =jobsGroupingType, limit =limit).apply {
            appType = byteAppPlatform.getAppPlatform()
            appVersion = byteAppPlatform.getAppVersionCode().toString()
            dualUserKey = 0
            referenceId = userRepositoryImpl.getUserData().vendorDetails?.referenceId
            marketplaceReferenceId = userRepositoryImpl.getUserData().marketplaceReferenceId
            appAccessToken = userRepositoryImpl.getUserData().appAccessToken
            marketPlaceUserId = userRepositoryImpl.getUserData().vendorDetails?.marketplaceUserId
            formId = userRepositoryImpl.getUserData().formSettings?.firstOrNull()?.formId
            language = "en"
            yeloAppType = 2
            accessToken = userRepositoryImpl.getUserData().appAccessToken
            deviceToken = userRepositoryImpl.getDeviceToken()
            vendorId = userRepositoryImpl.getUserData().vendorDetails?.vendorId
            demoApp = 0
        }
        return serviceImpl.getUpcomingOrders(upcomingOrdersRequest)
    }

    /**
     * Takes a plain BaseRequest; its userId is set to the marketplace user id from vendorDetails,
     * not to vendorDetails.userId.
     */
    override suspend fun getQuestionsAndTags(request: BaseRequest): ApiResponse<QuestionsAndTagsResponse> {
        request.apply {
            userId = userRepositoryImpl.getUserData().vendorDetails?.marketplaceUserId
            accessToken = userRepositoryImpl.getUserData().appAccessToken
            vendorId = userRepositoryImpl.getUserData().vendorDetails?.vendorId
        }
        return serviceImpl.getQuestionsAndTags(request)
    }

    /**
     * Fills the shared block, including demoApp 0, into the caller's skip request and sends it.
     */
    override suspend fun skipReview(request: SkipReviewRequest): ApiResponse<BaseApiResponse> {
        request.apply {
            appType = byteAppPlatform.getAppPlatform()
            appVersion = byteAppPlatform.getAppVersionCode().toString()
            dualUserKey = 0
            referenceId = userRepositoryImpl.getUserData().vendorDetails?.referenceId
            marketplaceReferenceId = userRepositoryImpl.getUserData().marketplaceReferenceId
            appAccessToken = userRepositoryImpl.getUserData().appAccessToken
            marketPlaceUserId = userRepositoryImpl.getUserData().vendorDetails?.marketplaceUserId
            formId = userRepositoryImpl.getUserData().formSettings?.firstOrNull()?.formId
            language = "en"
            yeloAppType = 2
            accessToken = userRepositoryImpl.getUserData().appAccessToken
            deviceToken = userRepositoryImpl.getDeviceToken()
            vendorId = userRepositoryImpl.getUserData().vendorDetails?.vendorId
            demoApp = 0
        }
        return serviceImpl.skipReview(request)

    }

    /**
     * userId comes from the first formSettings entry, so it is null when formSettings is null or
     * empty.
     */
    override suspend fun reviewOrder(request: ReviewOrderRequest): ApiResponse<BaseApiResponse> {

        request.apply {
            // This source for userId differs from getBanner, which reads vendorDetails.userId.
            userId = userRepositoryImpl.getUserData().formSettings?.firstOrNull()?.userId
            accessToken = userRepositoryImpl.getUserData().appAccessToken
            vendorId = userRepositoryImpl.getUserData().vendorDetails?.vendorId
        }
        return serviceImpl.reviewOrder(request)
    }

    /**
     * Fills the same three fields as reviewOrder, with userId again from the first formSettings
     * entry, before sending the overall rating.
     */
    override suspend fun reviewOrderOverall(request: ReviewOrderOverallRequest): ApiResponse<BaseApiResponse> {
        request.apply {
            userId = userRepositoryImpl.getUserData().formSettings?.firstOrNull()?.userId
            accessToken = userRepositoryImpl.getUserData().appAccessToken
            vendorId = userRepositoryImpl.getUserData().vendorDetails?.vendorId
        }
        return serviceImpl.reviewOrderOverall(request)
    }
}

/*
 * Declares the suspend calls the home screen's data layer offers: storefront lists and favourites,
 * search, past and upcoming orders with rider details, profile and feedback submissions, banners,
 * order reviews, catalogue browsing and wallet history. Callers use it from a coroutine. Almost
 * every call returns an ApiResponse whose type argument is the expected payload. Calls that only
 * report an outcome return ApiResponse<out BaseApiResponse>, so an implementation may hand back
 * any subtype of the base response.
 */
package com.zenravel.customer.data.repository.home

import com.zenravel.customer.data.remote.base.ApiResponse
import com.zenravel.customer.data.remote.base.models.BaseApiResponse
import com.zenravel.customer.data.remote.base.models.BaseListResponse
import com.zenravel.customer.domain.models.profile.UserProfile
import com.zenravel.customer.domain.models.request.BaseRequest
import com.zenravel.customer.domain.models.request.banner.BannersRequest
import com.zenravel.customer.domain.models.request.catalogue.CatalogueRequest
import com.zenravel.customer.domain.models.request.catalogue.product.CatalogueProductsRequest
import com.zenravel.customer.domain.models.request.favouritestorefronts.FavouriteStoreFrontsRequest
import com.zenravel.customer.domain.models.request.orders.PastOrderDetailsRequest
import com.zenravel.customer.domain.models.request.orders.PastOrderRequest
import com.zenravel.customer.domain.models.request.orders.SkipReviewRequest
import com.zenravel.customer.domain.models.request.orders.revieworder.ReviewOrderOverallRequest
import com.zenravel.customer.domain.models.request.orders.revieworder.ReviewOrderRequest
import com.zenravel.customer.domain.models.request.searchresults.SearchResultsRequest
import com.zenravel.customer.domain.models.request.storefronts.StoreFrontsRequest
import com.zenravel.customer.domain.models.request.wallettransactionhistory.WalletTransactionHistoryRequest
import com.zenravel.customer.domain.models.response.banner.BannerResponse
import com.zenravel.customer.domain.models.response.catalogue.CatalogueResponse
import com.zenravel.customer.domain.models.response.catalogueproducts.CatalogueProductResponse
import com.zenravel.customer.domain.models.response.favouritesstorefront.FavouriteStoreFrontDTO
import com.zenravel.customer.domain.models.response.orders.past.PastOrdersResponse
import com.zenravel.customer.domain.models.response.orders.past.orderRating.questionsandtags.QuestionsAndTagsResponse
import com.zenravel.customer.domain.models.response.orders.past.orderdetails.OrderDetailsResponse
import com.zenravel.customer.domain.models.response.orders.past.upcomingorders.UpcomingOrdersResponse
import com.zenravel.customer.domain.models.response.orders.past.upcomingriderdetails.UpcomingRiderDetailsResponse
import com.zenravel.customer.domain.models.response.searchresult.SearchResultsDTO
import com.zenravel.customer.domain.models.response.storefront.CityStoreFrontResponse
import com.zenravel.customer.domain.models.response.wallettransactionhistory.WalletTransactionHistoryResponse

interface IHomeFragmentRepository {

    suspend fun getCityStoreFronts(request: StoreFrontsRequest): ApiResponse<CityStoreFrontResponse>

    /**
     * The out projection lets an implementation return any BaseListResponse subtype, and callers
     * can only read the list items as FavouriteStoreFrontDTO.
     */
    suspend fun getFavouriteCityStoreFronts(request: FavouriteStoreFrontsRequest): ApiResponse<out BaseListResponse<FavouriteStoreFrontDTO>>

    /**
     * This is the only call here that is not wrapped in ApiResponse, and its result may be null,
     * so callers must handle null themselves.
     */
    suspend fun getSearchResults(request: SearchResultsRequest): SearchResultsDTO?

    suspend fun getPastOrders(request: PastOrderRequest): ApiResponse<PastOrdersResponse>

    /**
     * Takes the whole UserProfile rather than a request type, so every field it carries is passed
     * to the implementation.
     */
    suspend fun updateProfile(userProfile: UserProfile): ApiResponse<out BaseApiResponse>

    suspend fun getPastOrdersDetails(request: PastOrderDetailsRequest): ApiResponse<OrderDetailsResponse>

    /**
     * The three filters are bare Ints rather than a request object, so the type does not limit
     * which values can be passed.
     */
    suspend fun getUpcomingOrders(
            agentInfo: Int,
            jobsGroupingType: Int,
            limit: Int
    ): ApiResponse<UpcomingOrdersResponse>

    /**
     * jobId is nullable, so a caller without a job id can still call this; what happens on null is
     * left to the implementation.
     */
    suspend fun getUpcomingRiderDetails(jobId: Int?): ApiResponse<UpcomingRiderDetailsResponse>

    /**
     * The suggestion text and the bug fields are plain Strings, so empty text is not rejected at
     * this level.
     */
    suspend fun giveSuggestion(textfield: String): ApiResponse<out BaseApiResponse>

    suspend fun submitBug(bugDescription: String, bugType: String): ApiResponse<out BaseApiResponse>

    suspend fun getBanner(request: BannersRequest): ApiResponse<BannerResponse>

    /**
     * Rating has three calls: a per-order review, an overall review and skipping the review. All
     * three return only the base response type.
     */
    suspend fun reviewOrder(request: ReviewOrderRequest): ApiResponse<out BaseApiResponse>

    suspend fun skipReview(request: SkipReviewRequest): ApiResponse<out BaseApiResponse>

    suspend fun reviewOrderOverall(request: ReviewOrderOverallRequest): ApiResponse<out BaseApiResponse>

    /**
     * Accepts the general BaseRequest rather than a dedicated request type, so any BaseRequest
     * subtype can be passed.
     */
    suspend fun getQuestionsAndTags(request: BaseRequest): ApiResponse<QuestionsAndTagsResponse>

    suspend fun getCatalogue(request: CatalogueRequest): ApiResponse<CatalogueResponse>

    suspend fun getCatalogueProducts(request: CatalogueProductsRequest): ApiResponse<CatalogueProductResponse>

    suspend fun getWalletTransactionHistory(request: WalletTransactionHistoryRequest): ApiResponse<WalletTransactionHistoryResponse>
}

/*
 * Declares the contract for one remote service client: each suspend function takes a single
 * request object and returns an ApiResponse that wraps a response type, so every call must be made
 * from a coroutine or another suspend function. The calls cover sign-in and sign-up,
 * configuration, storefronts, saved locations, catalogue, checkout, orders, payment, reviews,
 * rewards, wallet history and feedback. Results come back either as dedicated response types or as
 * the shared base wrappers for a plain acknowledgement, a single object or a list. The interface
 * holds no state and fixes no order of calls, so any sequencing is left to callers and
 * implementations.
 */
package com.zenravel.customer.data.remote.microservices.yelo

import com.zenravel.customer.data.remote.base.ApiResponse
import com.zenravel.customer.data.remote.base.models.BaseApiResponse
import com.zenravel.customer.data.remote.base.models.BaseListResponse
import com.zenravel.customer.data.remote.base.models.BaseObjectResponse
import com.zenravel.customer.data.remote.microservices.models.requestdtos.BillBreakDownRequest
import com.zenravel.customer.data.remote.microservices.models.requestdtos.CancelOrderRequest
import com.zenravel.customer.data.remote.microservices.models.requestdtos.GetRewardPlansRequest
import com.zenravel.customer.data.remote.microservices.models.requestdtos.PayproOrderRequest
import com.zenravel.customer.data.remote.microservices.models.requestdtos.PlaceOrderRequest
import com.zenravel.customer.data.remote.microservices.models.responsedtos.PaymentsMethodsResponse
import com.zenravel.customer.data.remote.microservices.models.responsedtos.checkout.billbreakdown.BillBreakDownResponse
import com.zenravel.customer.domain.models.request.BaseRequest
import com.zenravel.customer.domain.models.request.appconfigration.AppConfigurationParams
import com.zenravel.customer.domain.models.request.banner.BannersRequest
import com.zenravel.customer.domain.models.request.catalogue.CatalogueRequest
import com.zenravel.customer.domain.models.request.catalogue.product.CatalogueProductsRequest
import com.zenravel.customer.domain.models.request.favouritestorefronts.FavouriteStoreFrontsRequest
import com.zenravel.customer.domain.models.request.locations.DeleteLocationRequest
import com.zenravel.customer.domain.models.request.locations.EditLocationRequest
import com.zenravel.customer.domain.models.request.locations.GetSavedLocationRequest
import com.zenravel.customer.domain.models.request.locations.SaveLocationRequest
import com.zenravel.customer.domain.models.request.loginotp.LoginOtpParams
import com.zenravel.customer.domain.models.request.loginviatoken.LoginViaAccessTokenRequest
import com.zenravel.customer.domain.models.request.logout.LogoutRequest
import com.zenravel.customer.domain.models.request.orders.PastOrderDetailsRequest
import com.zenravel.customer.domain.models.request.orders.PastOrderRequest
import com.zenravel.customer.domain.models.request.orders.SkipReviewRequest
import com.zenravel.customer.domain.models.request.orders.UpcomingOrderRequest
import com.zenravel.customer.domain.models.request.orders.UpcomingRiderDetailsRequest
import com.zenravel.customer.domain.models.request.orders.revieworder.ReviewOrderOverallRequest
import com.zenravel.customer.domain.models.request.orders.revieworder.ReviewOrderRequest
import com.zenravel.customer.domain.models.request.scheduledorder.ScheduledOrderRequest
import com.zenravel.customer.domain.models.request.signup.SignupRequest
import com.zenravel.customer.domain.models.request.storefronts.StoreFrontsRequest
import com.zenravel.customer.domain.models.request.suggestionandbug.GiveSuggestionRequest
import com.zenravel.customer.domain.models.request.suggestionandbug.SubmitBugRequest
import com.zenravel.customer.domain.models.request.updateprofile.UpdateProfileRequest
import com.zenravel.customer.domain.models.request.userexsits.UserExistsParams
import com.zenravel.customer.domain.models.request.verifyotp.VerityLoginOtpRequest
import com.zenravel.customer.domain.models.request.verifyotp.VeritySignupVerifyOtpRequest
import com.zenravel.customer.domain.models.request.wallettransactionhistory.WalletTransactionHistoryRequest
import com.zenravel.customer.domain.models.response.appconfiguration.AppConfigurationData
import com.zenravel.customer.domain.models.response.banner.BannerResponse
import com.zenravel.customer.domain.models.response.catalogue.CatalogueResponse
import com.zenravel.customer.domain.models.response.catalogueproducts.CatalogueProductResponse
import com.zenravel.customer.domain.models.response.favouritesstorefront.FavouriteStoreFrontDTO
import com.zenravel.customer.domain.models.response.location.GetSavedLocationResponse
import com.zenravel.customer.domain.models.response.location.add.AddLocationResponse
import com.zenravel.customer.domain.models.response.location.edit.EditLocationResponse
import com.zenravel.customer.domain.models.response.loginOtp.LoginOtpResponse
import com.zenravel.customer.domain.models.response.orders.past.PastOrdersResponse
import com.zenravel.customer.domain.models.response.orders.past.orderRating.questionsandtags.QuestionsAndTagsResponse
import com.zenravel.customer.domain.models.response.orders.past.orderdetails.OrderDetailsResponse
import com.zenravel.customer.domain.models.response.orders.past.upcomingorders.UpcomingOrdersResponse
import com.zenravel.customer.domain.models.response.orders.past.upcomingriderdetails.UpcomingRiderDetailsResponse
import com.zenravel.customer.domain.models.response.rewards.RewardDto
import com.zenravel.customer.domain.models.response.scheduledorder.ScheduledOrderResponse
import com.zenravel.customer.domain.models.response.storefront.CityStoreFrontResponse
import com.zenravel.customer.domain.models.response.task.CreatePayProOrderDTO
import com.zenravel.customer.domain.models.response.task.CreateTaskResponseDTO
import com.zenravel.customer.domain.models.response.task.PayProStatusDTO
import com.zenravel.customer.domain.models.response.userdata.UserDataResponse
import com.zenravel.customer.domain.models.response.userexsits.UserExistsResponse
import com.zenravel.customer.domain.models.response.verifyotp.VerifyOtpResponse
import com.zenravel.customer.domain.models.response.wallettransactionhistory.WalletTransactionHistoryResponse

/**
 * Every member has the same shape, one request in and one ApiResponse out, so implementations can
 * share a single request-and-wrap path and callers can handle results the same way for each
 * endpoint.
 */
interface IYeloService {

    /**
     * Takes its own params type and returns a matching response type, not one of the base
     * wrappers.
     */
    suspend fun checkUserExists(request: UserExistsParams): ApiResponse<UserExistsResponse>

    suspend fun sendLoginOtp(loginOtpParams: LoginOtpParams): ApiResponse<LoginOtpResponse>

    /**
     * Returns VerifyOtpResponse, while the sign-up verification below returns only
     * BaseApiResponse, so the two verify steps cannot be handled by the same result code.
     */
    suspend fun sendLoginVerifyOtp(verityOtpRequest: VerityLoginOtpRequest): ApiResponse<VerifyOtpResponse>

    /**
     * Returns UserDataResponse, the same type as createLoginViaAccessToken, so code that consumes
     * user data can take the result of either call.
     */
    suspend fun createUserSignUp(signupRequest: SignupRequest): ApiResponse<UserDataResponse>

    suspend fun appConfiguration(appConfigurationParams: AppConfigurationParams): ApiResponse<AppConfigurationData>

    suspend fun scheduledTimeSlots(scheduledOrderRequest: ScheduledOrderRequest): ApiResponse<ScheduledOrderResponse>

    /**
     * Wraps its payload in BaseListResponse, so callers read a list of FavouriteStoreFrontDTO,
     * unlike the next call, which returns a dedicated response type.
     */
    suspend fun createFavouritesCityStoreFront(request: FavouriteStoreFrontsRequest): ApiResponse<BaseListResponse<FavouriteStoreFrontDTO>>

    suspend fun createCityStoreFront(request: StoreFrontsRequest): ApiResponse<CityStoreFrontResponse>

    /**
     * The saved-location calls each take their own request type, and each returns a different
     * response type.
     */
    suspend fun getSavedLocations(request: GetSavedLocationRequest): ApiResponse<GetSavedLocationResponse>

    suspend fun saveAddress(request: SaveLocationRequest): ApiResponse<AddLocationResponse>

    suspend fun editAddress(request: EditLocationRequest): ApiResponse<EditLocationResponse>

    /**
     * Returns only BaseApiResponse, so no updated location data comes back and callers must
     * refetch or update their own list.
     */
    suspend fun deleteAddress(request: DeleteLocationRequest): ApiResponse<BaseApiResponse>

    suspend fun getBanner(bannerRequest: BannersRequest): ApiResponse<BannerResponse>

    suspend fun getCatalogue(request: CatalogueRequest): ApiResponse<CatalogueResponse>

    /**
     * Takes a request type separate from getCatalogue's, so product listing and catalogue listing
     * are built independently.
     */
    suspend fun getCatalogueProducts(request: CatalogueProductsRequest): ApiResponse<CatalogueProductResponse>

    /**
     * Takes BillBreakDownRequest, while createNewOrder takes PlaceOrderRequest, so the breakdown
     * request and the order request are separate types that callers build separately.
     */
    suspend fun getBillBreakDown(billBreakDownRequest: BillBreakDownRequest): ApiResponse<BillBreakDownResponse>

    /**
     * Result is a BaseObjectResponse holding one CreateTaskResponseDTO, unlike the list wrappers
     * used elsewhere.
     */
    suspend fun createNewOrder(billBreakDownRequest: PlaceOrderRequest): ApiResponse<BaseObjectResponse<CreateTaskResponseDTO>>

    suspend fun getPastOrders(request: PastOrderRequest): ApiResponse<PastOrdersResponse>

    suspend fun getPastOrdersDetails(request: PastOrderDetailsRequest): ApiResponse<OrderDetailsResponse>

    /**
     * Accepts the generic BaseRequest instead of a dedicated type, as getActivePaymentsMethods
     * does.
     */
    suspend fun getQuestionsAndTags(request: BaseRequest): ApiResponse<QuestionsAndTagsResponse>

    /**
     * reviewOrder, skipReview and reviewOrderOverall all return BaseApiResponse, so none of them
     * returns review data.
     */
    suspend fun reviewOrder(request: ReviewOrderRequest): ApiResponse<BaseApiResponse>

    suspend fun getUpcomingOrders(request: UpcomingOrderRequest): ApiResponse<UpcomingOrdersResponse>

    suspend fun getUpcomingRiderDetails(request: UpcomingRiderDetailsRequest): ApiResponse<UpcomingRiderDetailsResponse>

    /**
     * Returns only BaseApiResponse, so the cancelled order's new state has to be read through the
     * order-listing calls.
     */
    suspend fun cancelOrder(request: CancelOrderRequest): ApiResponse<BaseApiResponse>

    /**
     * createPayProOrder and getPayProOrderStatus take the same PayproOrderRequest type but unwrap
     * to different DTOs, CreatePayProOrderDTO here and PayProStatusDTO below.
     */
    suspend fun createPayProOrder(request: PayproOrderRequest): ApiResponse<BaseObjectResponse<CreatePayProOrderDTO>>

    suspend fun getPayProOrderStatus(request: PayproOrderRequest): ApiResponse<BaseObjectResponse<PayProStatusDTO>>

    suspend fun skipReview(request: SkipReviewRequest): ApiResponse<BaseApiResponse>

    suspend fun reviewOrderOverall(request: ReviewOrderOverallRequest): ApiResponse<BaseApiResponse>

    /**
     * Returns a list of RewardDto inside BaseListResponse.
     */
    suspend fun getRewardPlans(request: GetRewardPlansRequest): ApiResponse<BaseListResponse<RewardDto>>

    /**
     * Returns BaseApiResponse rather than UserDataResponse, so no updated profile comes back from
     * this call.
     */
    suspend fun updateProfile(request: UpdateProfileRequest): ApiResponse<BaseApiResponse>

    suspend fun getWalletTransactionHistory(request: WalletTransactionHistoryRequest): ApiResponse<WalletTransactionHistoryResponse>

    /**
     * Returns only BaseApiResponse, so nothing in this signature carries data back to the caller
     * after logout.
     */
    suspend fun logoutUser(logoutRequest: LogoutRequest): ApiResponse<BaseApiResponse>

    /**
     * submitBug and giveSuggestion each take their own request type and return BaseApiResponse.
     */
    suspend fun submitBug(request: SubmitBugRequest): ApiResponse<BaseApiResponse>

    suspend fun giveSuggestion(request: GiveSuggestionRequest): ApiResponse<BaseApiResponse>

    /**
     * Unlike sendLoginVerifyOtp, this returns BaseApiResponse and no user or token data.
     */
    suspend fun sendSignupVerifyOtp(signupVerifyOtpRequest: VeritySignupVerifyOtpRequest): ApiResponse<BaseApiResponse>

    /**
     * Returns UserDataResponse, the same type as createUserSignUp.
     */
    suspend fun createLoginViaAccessToken(loginViaAccessTokenRequest: LoginViaAccessTokenRequest): ApiResponse<UserDataResponse>

    /**
     * Takes the generic BaseRequest and returns a list of PaymentsMethodsResponse inside
     * BaseListResponse.
     */
    suspend fun getActivePaymentsMethods(baseRequest: BaseRequest): ApiResponse<BaseListResponse<PaymentsMethodsResponse>>
}

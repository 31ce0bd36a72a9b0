/*
 * Implements IYeloService by posting each request as JSON to a fixed backend path and decoding the
 * reply. Every public method only picks an endpoint and hands off to the private post helper. That
 * helper uses the lazily built Ktor client from ByteNetworkClient and the shared Json from
 * BaseService. Results come back as ApiResponse: Success with the fully decoded body, or Error
 * with the backend's message or a generic text. Nothing is kept between calls.
 */
package com.zenravel.customer.data.remote.microservices.yelo

import com.zenravel.customer.data.remote.base.ApiResponse
import com.zenravel.customer.data.remote.base.BaseService
import com.zenravel.customer.data.remote.base.models.BaseApiResponse
import com.zenravel.customer.data.remote.base.models.BaseListResponse
import com.zenravel.customer.data.remote.base.models.BaseObjectResponse
import com.zenravel.customer.data.remote.client.ByteNetworkClient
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
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

/**
 * Callers can pass a client; otherwise each service instance creates its own ByteNetworkClient,
 * which has its own lazily built HttpClient.
 */
class YeloServiceImpl constructor(
    private val byteNetworkClient: ByteNetworkClient = ByteNetworkClient()
) : BaseService(), IYeloService {

    // Posts the request as JSON; the call succeeds when both the HTTP status and the body's status are OK.
    private suspend inline fun <reified R, reified T : Any> post(
        urlString: String,
        request: R
    ): ApiResponse<T> {
        // Only the body is set here; the base URL and JSON content type come from the client's
        // default request. expectSuccess is false there, so error statuses return normally instead
        // of throwing. Encoding R and decoding T need serializers at compile time, which is why
        // the helper is inline with reified types.
        val service = byteNetworkClient.httpClient.post(urlString) {
            setBody(json.encodeToString(request))
        }

        // Any status other than exactly 200, including other 2xx codes, ends in the generic error
        // below without the body being read.
        return if (service.status == HttpStatusCode.OK) {
            // The body is read once as text so it can be decoded twice: first as the shared
            // envelope, then as the full type.
            val responseString = service.body<String>()
            // Decodes only the shared envelope. A malformed body throws a serialization exception,
            // which is not caught here and reaches the caller.
            val response: BaseApiResponse = json.decodeFromString(responseString)
            // The backend also puts a status inside the body, e.g. HTTP 200 with a body status of
            // 400 still becomes an Error.
            if (response.status == HttpStatusCode.OK.value) {
                // The same text must also decode as T. When T is BaseApiResponse, this repeats the
                // envelope decode.
                val data: T = json.decodeFromString(responseString)
                // The code in Success is always 200, never the body's own status value.
                ApiResponse.Success(data, HttpStatusCode.OK.value)
            } else {
                // Carries the body's own message for the caller.
                ApiResponse.Error(response.message)
            }
        } else {
            // Fixed text; the real status code and the body are dropped.
            ApiResponse.Error("Something went wrong")
        }
    }

    /**
     * Posts to /vendor/check_user_exists and decodes UserExistsResponse when both statuses are OK.
     */
    override suspend fun checkUserExists(request: UserExistsParams): ApiResponse<UserExistsResponse> =
        post(YeloServiceEndPoints.CHECK_USER_EXISTS, request)

    /**
     * Asks /vendor/login_otp for a login OTP.
     */
    override suspend fun sendLoginOtp(loginOtpParams: LoginOtpParams): ApiResponse<LoginOtpResponse> =
        post(YeloServiceEndPoints.LOGIN_OTP, loginOtpParams)

    /**
     * Sends the login OTP to /vendor/verify_login_otp and decodes VerifyOtpResponse from the whole
     * body.
     */
    override suspend fun sendLoginVerifyOtp(verityOtpRequest: VerityLoginOtpRequest): ApiResponse<VerifyOtpResponse> =
        post(YeloServiceEndPoints.VERIFY_LOGIN_OTP, verityOtpRequest)

    /**
     * Posts sign-up details to /vendor/signup and decodes the reply as user data.
     */
    override suspend fun createUserSignUp(signupRequest: SignupRequest): ApiResponse<UserDataResponse> =
        post(YeloServiceEndPoints.SIGN_UP, signupRequest)

    /**
     * Fetches the app configuration from /marketplace/app_configuration.
     */
    override suspend fun appConfiguration(appConfigurationParams: AppConfigurationParams): ApiResponse<AppConfigurationData> =
        post(YeloServiceEndPoints.APP_CONFIGURATION, appConfigurationParams)

    /**
     * Asks /order/scheduled_time_slots for the slots open to a scheduled order.
     */
    override suspend fun scheduledTimeSlots(scheduledOrderRequest: ScheduledOrderRequest): ApiResponse<ScheduledOrderResponse> =
        post(YeloServiceEndPoints.SCHEDULED_TIME_SLOTS, scheduledOrderRequest)

    /**
     * Gets favourite storefronts from /marketplace/favourite_storefronts, decoded into the list
     * envelope of FavouriteStoreFrontDTO.
     */
    override suspend fun createFavouritesCityStoreFront(request: FavouriteStoreFrontsRequest): ApiResponse<BaseListResponse<FavouriteStoreFrontDTO>> =
        post(YeloServiceEndPoints.FAVOURITE_STOREFRONTS, request)

    /**
     * Gets a city's storefronts from /marketplace/city_storefronts.
     */
    override suspend fun createCityStoreFront(request: StoreFrontsRequest): ApiResponse<CityStoreFrontResponse> =
        post(YeloServiceEndPoints.CITY_STOREFRONTS, request)

    /**
     * Gets saved locations from /vendor/get_fav_locations.
     */
    override suspend fun getSavedLocations(request: GetSavedLocationRequest): ApiResponse<GetSavedLocationResponse> =
        post(YeloServiceEndPoints.GET_SAVED_LOCATIONS, request)

    /**
     * Adds a favourite location through /vendor/add_fav_location.
     */
    override suspend fun saveAddress(request: SaveLocationRequest): ApiResponse<AddLocationResponse> =
        post(YeloServiceEndPoints.SAVE_LOCATION, request)

    /**
     * Edits a saved location through /vendor/edit_fav_location.
     */
    override suspend fun editAddress(request: EditLocationRequest): ApiResponse<EditLocationResponse> =
        post(YeloServiceEndPoints.EDIT_LOCATION, request)

    /**
     * Deletes through /vendor/delete_fav_location. Only the envelope is decoded, so Success
     * carries just its status and message.
     */
    override suspend fun deleteAddress(request: DeleteLocationRequest): ApiResponse<BaseApiResponse> =
        post(YeloServiceEndPoints.DELETE_LOCATION, request)

    /**
     * Gets banners from /marketplace/banners.
     */
    override suspend fun getBanner(bannerRequest: BannersRequest): ApiResponse<BannerResponse> =
        post(YeloServiceEndPoints.BANNERS, bannerRequest)

    /**
     * Gets the catalogue from /marketplace/catalogue.
     */
    override suspend fun getCatalogue(request: CatalogueRequest): ApiResponse<CatalogueResponse> =
        post(YeloServiceEndPoints.CATALOGUE, request)

    /**
     * Gets catalogue products from /marketplace/catalogue_products.
     */
    override suspend fun getCatalogueProducts(request: CatalogueProductsRequest): ApiResponse<CatalogueProductResponse> =
        post(YeloServiceEndPoints.CATALOGUE_PRODUCTS, request)

    /**
     * Prices the cart at /order/bill_breakdown. BillBreakDownResponse keeps data null if the body
     * has none.
     */
    override suspend fun getBillBreakDown(billBreakDownRequest: BillBreakDownRequest): ApiResponse<BillBreakDownResponse> =
        post(YeloServiceEndPoints.BILL_BREAKDOWN, billBreakDownRequest)

    /**
     * Places the order at /order/create with a PlaceOrderRequest. The created task arrives inside
     * the object envelope.
     */
    override suspend fun createNewOrder(billBreakDownRequest: PlaceOrderRequest): ApiResponse<BaseObjectResponse<CreateTaskResponseDTO>> =
        post(YeloServiceEndPoints.CREATE_ORDER, billBreakDownRequest)

    /**
     * Gets past orders from /order/past_orders.
     */
    override suspend fun getPastOrders(request: PastOrderRequest): ApiResponse<PastOrdersResponse> =
        post(YeloServiceEndPoints.PAST_ORDERS, request)

    /**
     * Gets one order's details from /order/details.
     */
    override suspend fun getPastOrdersDetails(request: PastOrderDetailsRequest): ApiResponse<OrderDetailsResponse> =
        post(YeloServiceEndPoints.ORDER_DETAILS, request)

    /**
     * Takes a plain BaseRequest, so only the shared request fields go to
     * /order/questions_and_tags.
     */
    override suspend fun getQuestionsAndTags(request: BaseRequest): ApiResponse<QuestionsAndTagsResponse> =
        post(YeloServiceEndPoints.QUESTIONS_AND_TAGS, request)

    /**
     * Sends a per-item review to /order/review; only the envelope is decoded.
     */
    override suspend fun reviewOrder(request: ReviewOrderRequest): ApiResponse<BaseApiResponse> =
        post(YeloServiceEndPoints.REVIEW_ORDER, request)

    /**
     * Gets upcoming orders from /order/upcoming_orders.
     */
    override suspend fun getUpcomingOrders(request: UpcomingOrderRequest): ApiResponse<UpcomingOrdersResponse> =
        post(YeloServiceEndPoints.UPCOMING_ORDERS, request)

    /**
     * Gets rider details for an upcoming order from /order/rider_details.
     */
    override suspend fun getUpcomingRiderDetails(request: UpcomingRiderDetailsRequest): ApiResponse<UpcomingRiderDetailsResponse> =
        post(YeloServiceEndPoints.UPCOMING_RIDER_DETAILS, request)

    /**
     * Cancels through /order/cancel with the job id and reason; Success carries only the envelope.
     */
    override suspend fun cancelOrder(request: CancelOrderRequest): ApiResponse<BaseApiResponse> =
        post(YeloServiceEndPoints.CANCEL_ORDER, request)

    /**
     * Starts a PayPro payment at /order/paypro/create; the result sits in the object envelope.
     */
    override suspend fun createPayProOrder(request: PayproOrderRequest): ApiResponse<BaseObjectResponse<CreatePayProOrderDTO>> =
        post(YeloServiceEndPoints.CREATE_PAYPRO_ORDER, request)

    /**
     * Checks /order/paypro/status using the same PayproOrderRequest type that creates the order.
     */
    override suspend fun getPayProOrderStatus(request: PayproOrderRequest): ApiResponse<BaseObjectResponse<PayProStatusDTO>> =
        post(YeloServiceEndPoints.PAYPRO_ORDER_STATUS, request)

    /**
     * Skips the review of a job at /order/skip_review.
     */
    override suspend fun skipReview(request: SkipReviewRequest): ApiResponse<BaseApiResponse> =
        post(YeloServiceEndPoints.SKIP_REVIEW, request)

    /**
     * Sends the overall order review to /order/review_overall.
     */
    override suspend fun reviewOrderOverall(request: ReviewOrderOverallRequest): ApiResponse<BaseApiResponse> =
        post(YeloServiceEndPoints.REVIEW_ORDER_OVERALL, request)

    /**
     * Gets reward plans from /marketplace/reward_plans as a list envelope.
     */
    override suspend fun getRewardPlans(request: GetRewardPlansRequest): ApiResponse<BaseListResponse<RewardDto>> =
        post(YeloServiceEndPoints.REWARD_PLANS, request)

    /**
     * Sends profile changes to /vendor/update_profile; only the envelope comes back.
     */
    override suspend fun updateProfile(request: UpdateProfileRequest): ApiResponse<BaseApiResponse> =
        post(YeloServiceEndPoints.UPDATE_PROFILE, request)

    /**
     * Gets wallet transaction history from /vendor/wallet_transaction_history.
     */
    override suspend fun getWalletTransactionHistory(request: WalletTransactionHistoryRequest): ApiResponse<WalletTransactionHistoryResponse> =
        post(YeloServiceEndPoints.WALLET_TRANSACTION_HISTORY, request)

    /**
     * Logs out through /vendor/logout; this method changes no local state.
     */
    override suspend fun logoutUser(logoutRequest: LogoutRequest): ApiResponse<BaseApiResponse> =
        post(YeloServiceEndPoints.LOGOUT, logoutRequest)

    /**
     * Sends a bug report to /vendor/submit_bug.
     */
    override suspend fun submitBug(request: SubmitBugRequest): ApiResponse<BaseApiResponse> =
        post(YeloServiceEndPoints.SUBMIT_BUG, request)

    /**
     * Sends a suggestion to /vendor/give_suggestion.
     */
    override suspend fun giveSuggestion(request: GiveSuggestionRequest): ApiResponse<BaseApiResponse> =
        post(YeloServiceEndPoints.GIVE_SUGGESTION, request)

    /**
     * Checks the sign-up OTP at /vendor/verify_signup_otp. Unlike the login check, it decodes only
     * the envelope.
     */
    override suspend fun sendSignupVerifyOtp(signupVerifyOtpRequest: VeritySignupVerifyOtpRequest): ApiResponse<BaseApiResponse> =
        post(YeloServiceEndPoints.VERIFY_SIGNUP_OTP, signupVerifyOtpRequest)

    /**
     * Signs in with an access token at /vendor/login_via_access_token and decodes user data, as
     * sign-up does.
     */
    override suspend fun createLoginViaAccessToken(loginViaAccessTokenRequest: LoginViaAccessTokenRequest): ApiResponse<UserDataResponse> =
        post(YeloServiceEndPoints.LOGIN_VIA_ACCESS_TOKEN, loginViaAccessTokenRequest)

    /**
     * Gets active payment methods from /marketplace/active_payment_methods. Each list element
     * decodes as the property-less PaymentsMethodsResponse.
     */
    override suspend fun getActivePaymentsMethods(baseRequest: BaseRequest): ApiResponse<BaseListResponse<PaymentsMethodsResponse>> =
        post(YeloServiceEndPoints.ACTIVE_PAYMENT_METHODS, baseRequest)
}

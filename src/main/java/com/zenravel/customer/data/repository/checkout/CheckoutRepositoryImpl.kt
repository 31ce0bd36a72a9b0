/*
 * Implements the checkout repository. Cart calls go straight to CartManager, with no changes on
 * the way. Each network call builds a request object, or fills in one the caller passed, then
 * hands it to IYeloService. The data comes from the session, vendor, selected address and selected
 * restaurant held by IUserRepository, plus the app version and platform from ByteAppPlatform. The
 * filling happens inside run, whose last expression is the service call, so each method returns
 * that call's ApiResponse unchanged. The user repository is queried again for each field at call
 * time, so results depend on its state when the method runs.
 */
package com.zenravel.customer.data.repository.checkout

import com.zenravel.customer.data.local.cart.CartManager
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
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
import com.zenravel.customer.data.remote.microservices.yelo.IYeloService
import com.zenravel.customer.domain.models.cart.Cart
import com.zenravel.customer.domain.models.request.BaseRequest
import com.zenravel.customer.domain.models.request.scheduledorder.ScheduledOrderRequest
import com.zenravel.customer.domain.models.response.rewards.RewardDto
import com.zenravel.customer.domain.models.response.scheduledorder.ScheduledOrderResponse
import com.zenravel.customer.domain.models.response.task.CreatePayProOrderDTO
import com.zenravel.customer.domain.models.response.task.CreateTaskResponseDTO
import com.zenravel.customer.domain.models.response.task.PayProStatusDTO
import com.zenravel.customer.domain.models.response.userdata.getFullName
import com.zenravel.customer.platform.ByteAppPlatform

/**
 * Keeps no state of its own: cart state lives in cartManager, and session and address data live in
 * userRepositoryImpl, which every call reads when it runs.
 */
class CheckoutRepositoryImpl(private val serviceImpl: IYeloService,
                             private val userRepositoryImpl: IUserRepository,
                             private val cartManager: CartManager,
                             private val byteAppPlatform: ByteAppPlatform
): ICheckoutRepository {

    /**
     * The cart methods are one-line delegations, so their behaviour on an empty cart or a
     * duplicate item is whatever CartManager does.
     */
    override suspend fun clearCart() = cartManager.clearCart()

    override suspend fun getCartData(): List<Cart> = cartManager.getCartData()

    override suspend fun addToCart(cartData: Cart) = cartManager.addToCart(cartData)

    /**
     * Returns cartManager's current store front id unchanged, including null.
     */
    override fun getActiveStoreFrontID(): Int? = cartManager.activeStoreFrontId

    override suspend fun addQuantity(cartData: Cart) = cartManager.addQuantity(cartData)

    override suspend fun removeQuantity(cartData: Cart) = cartManager.removeQuantity(cartData)

    /**
     * Builds a new BaseRequest for each call. userId comes from the first form setting only, so an
     * empty or null formSettings list sends it as null.
     */
    override suspend fun getActivePaymentsMethods(): ApiResponse<BaseListResponse<PaymentsMethodsResponse>> = BaseRequest().run {
            userId = userRepositoryImpl.getUserData().formSettings?.firstOrNull()?.userId
            marketPlaceUserId = userRepositoryImpl.getUserData().vendorDetails?.marketplaceUserId
            accessToken= userRepositoryImpl.getUserData().appAccessToken
            vendorId = userRepositoryImpl.getUserData().vendorDetails?.vendorId
            serviceImpl.getActivePaymentsMethods(this)
    }

    /**
     * Mutates the caller's request in place, and every field below replaces any value the caller
     * set; for example, amount is always sent as "0.00". The pickup and customer coordinates both
     * come from the same selectedAddress, so they are identical.
     */
    override suspend fun getBillBreakDown(billBreakDownRequest: BillBreakDownRequest): ApiResponse<BillBreakDownResponse> =
        billBreakDownRequest.run {
            amount = "0.00"
            jobPickupLatitude =  userRepositoryImpl.selectedAddress.latitude.toDouble()
            jobPickupLongitude = userRepositoryImpl.selectedAddress.longitude.toDouble()
            latitude = userRepositoryImpl.selectedAddress.latitude.toDouble()
            longitude =  userRepositoryImpl.selectedAddress.longitude.toDouble()
            customerAddress = userRepositoryImpl.selectedAddress.address
            jobPickupAddress = userRepositoryImpl.selectedAddress.address
            // If vendorDetails is null, the safe calls send these vendor fields as null instead of
            // throwing.
            jobPickupName = userRepositoryImpl.getUserData().vendorDetails?.getFullName()
            jobPickupPhone = userRepositoryImpl.getUserData().vendorDetails?.phoneNo
            jobPickupEmail = userRepositoryImpl.getUserData().vendorDetails?.email
            marketPlaceUserId = userRepositoryImpl.getUserData().vendorDetails?.marketplaceUserId
            timeZone = "-300"
            marketplaceReferenceId = userRepositoryImpl.getUserData().vendorDetails?.marketplaceReferenceId
            referenceId = userRepositoryImpl.getUserData().vendorDetails?.referenceId
            dualUserKey = 0
            // The version code is sent as a string, and appType comes from the platform, so both
            // vary by build and device.
            appVersion = byteAppPlatform.getAppVersionCode().toString()
            appType = byteAppPlatform.getAppPlatform()
            yeloAppType = 2
            // This second assignment replaces the marketplaceUserId set above, so the request
            // carries vendorDetails.userId.
            marketPlaceUserId = userRepositoryImpl.getUserData().vendorDetails?.userId
            appAccessToken = userRepositoryImpl.getUserData().vendorDetails?.appAccessToken
            formId = userRepositoryImpl.getUserData().formSettings?.firstOrNull()?.formId
            accessToken = userRepositoryImpl.getUserData().vendorDetails?.appAccessToken
            deviceToken =
                userRepositoryImpl.getDeviceToken()
            vendorId =
                userRepositoryImpl.getUserData().vendorDetails?.vendorId
            demoApp = 0
            serviceImpl.getBillBreakDown(this)
        }

    /**
     * Fills the caller's PlaceOrderRequest much like getBillBreakDown. It leaves out the customer
     * coordinates, customerAddress and pickup phone, and adds fixed order settings. Any caller
     * values for these fields are overwritten.
     */
    override suspend fun createNewOrder(placeOrderRequest: PlaceOrderRequest): ApiResponse<BaseObjectResponse<CreateTaskResponseDTO>>  =
         placeOrderRequest.run {
            jobPickupLatitude =  userRepositoryImpl.selectedAddress.latitude.toDouble()
            jobPickupLongitude = userRepositoryImpl.selectedAddress.longitude.toDouble()
            jobPickupAddress = userRepositoryImpl.selectedAddress.address
            jobPickupName = userRepositoryImpl.getUserData().vendorDetails?.getFullName()
            jobPickupEmail = userRepositoryImpl.getUserData().vendorDetails?.email
            marketPlaceUserId = userRepositoryImpl.getUserData().vendorDetails?.marketplaceUserId
            timeZone = "-300"
            marketplaceReferenceId = userRepositoryImpl.getUserData().vendorDetails?.marketplaceReferenceId
            referenceId = userRepositoryImpl.getUserData().vendorDetails?.referenceId
            dualUserKey = 0
            appVersion = byteAppPlatform.getAppVersionCode().toString()
            appType = byteAppPlatform.getAppPlatform()
            yeloAppType = 2
            // Replaces the marketplaceUserId assigned above, so the order is sent with
            // vendorDetails.userId.
            marketPlaceUserId = userRepositoryImpl.getUserData().vendorDetails?.userId
            appAccessToken = userRepositoryImpl.getUserData().vendorDetails?.appAccessToken
            formId = userRepositoryImpl.getUserData().formSettings?.firstOrNull()?.formId
            accessToken = userRepositoryImpl.getUserData().vendorDetails?.appAccessToken
            deviceToken = userRepositoryImpl.getDeviceToken()
            vendorId = userRepositoryImpl.getUserData().vendorDetails?.vendorId
            demoApp = 0
            // These constants are sent on every order, whatever the cart contents or caller input.
            autoAssignment = 1
            currencyId = 41
            isAppProductTaxEnabled = 1
            isRecurringEnabled = 0
            oldDeliveryCharge= 1
            layoutType = 0
            vertical = 0
            serviceImpl.createNewOrder(this)
        }
    /**
     * Wraps orderID as jobId together with the vendor id. Here the access token comes from
     * vendorDetails.
     */
    override suspend fun createPayproOrder(orderID: Int): ApiResponse<BaseObjectResponse<CreatePayProOrderDTO>> =
        PayproOrderRequest().run {
            vendorId = userRepositoryImpl.getUserData().vendorDetails?.vendorId
            accessToken = userRepositoryImpl.getUserData().vendorDetails?.appAccessToken
            jobId = orderID
            serviceImpl.createPayProOrder(this)
        }
    /**
     * Passes orderID through the PayproOrderRequest constructor. Unlike createPayproOrder, it
     * takes the access token from the user data itself rather than from vendorDetails.
     */
    override suspend fun checkPayproOrderStatus(orderID: Int): ApiResponse<BaseObjectResponse<PayProStatusDTO>> =
        PayproOrderRequest(orderID).run {
            accessToken = userRepositoryImpl.getUserData().appAccessToken
            vendorId = userRepositoryImpl.getUserData().vendorDetails?.vendorId
            serviceImpl.getPayProOrderStatus(this)
        }
    /**
     * Completes the caller's request in place. userId comes from the selected restaurant's
     * storefrontUserId, not from user data, which ties the request to the restaurant currently
     * selected.
     */
    override suspend fun scheduledTimeSlots(scheduledOrderRequest: ScheduledOrderRequest): ApiResponse<ScheduledOrderResponse> =
        scheduledOrderRequest.run {
            marketPlaceUserId = userRepositoryImpl.getUserData().vendorDetails?.marketplaceUserId
            marketplaceReferenceId = userRepositoryImpl.getUserData().vendorDetails?.marketplaceReferenceId
            referenceId = userRepositoryImpl.getUserData().vendorDetails?.referenceId
            dualUserKey = 0
            appVersion = byteAppPlatform.getAppVersionCode().toString()
            appType = byteAppPlatform.getAppPlatform()
            yeloAppType = 2
            appAccessToken = userRepositoryImpl.getUserData().vendorDetails?.appAccessToken
            formId = userRepositoryImpl.getUserData().formSettings?.firstOrNull()?.formId
            accessToken = userRepositoryImpl.getUserData().vendorDetails?.appAccessToken
            userId = userRepositoryImpl.getSelectedRestaurant().storefrontUserId
            deviceToken = userRepositoryImpl.getDeviceToken()
            vendorId = userRepositoryImpl.getUserData().vendorDetails?.vendorId
            demoApp = 0
            serviceImpl.scheduledTimeSlots(this)
        }

    /**
     * Builds the request from the order id and the reason text, and authenticates with the user's
     * own appAccessToken.
     */
    override suspend fun cancelOrder(createOrderId: Int, reason: String): ApiResponse<BaseApiResponse> =
        CancelOrderRequest(createOrderId,reason).run {
            accessToken = userRepositoryImpl.getUserData().appAccessToken
            vendorId = userRepositoryImpl.getUserData().vendorDetails?.vendorId
            serviceImpl.cancelOrder(this)
        }

    /**
     * isPaidPlan goes through the GetRewardPlansRequest constructor as its string form, "true" or
     * "false".
     */
    override suspend fun getRewardPlans(isPaidPlan: Boolean): ApiResponse<BaseListResponse<RewardDto>> =
        GetRewardPlansRequest(isPaidPlan.toString()).run {
            marketPlaceUserId = userRepositoryImpl.getUserData().vendorDetails?.marketplaceUserId
            accessToken= userRepositoryImpl.getUserData().appAccessToken
            vendorId = userRepositoryImpl.getUserData().vendorDetails?.vendorId
            appVersion = byteAppPlatform.getAppVersionCode().toString()
            deviceToken = userRepositoryImpl.getDeviceToken()
            serviceImpl.getRewardPlans(this)
        }

    /**
     * Shorthand for the paid plan list, so it sends exactly the same request fields as
     * getRewardPlans(true).
     */
    override suspend fun getByteProPlans(): ApiResponse<BaseListResponse<RewardDto>> =
        getRewardPlans(isPaidPlan = true)
}

/*
 * Sends app events to the analytics backends by wrapping each event's data in an action object and
 * running that action on every backend. Each public log method collects what the event needs,
 * sometimes by reading the user or cart data from the user repository, and then calls
 * executeForAll. The backends are built lazily, so init must run first: it stores the context,
 * hands it to each backend and opens a session keyed on the vendor id. Cart, checkout and purchase
 * events read the current cart themselves, so they are suspend functions and report the cart as it
 * is when they run.
 */
package com.zenravel.customer.firebase.analytics

import android.content.Context
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.data.remote.microservices.models.responsedtos.checkout.billbreakdown.BillBreakDownData
import com.zenravel.customer.domain.mappers.bytepro.ByteProReward
import com.zenravel.customer.domain.models.response.banner.BannerData
import com.zenravel.customer.domain.models.response.catalogue.CatalogueItems
import com.zenravel.customer.domain.models.response.catalogueproducts.ProductData
import com.zenravel.customer.domain.models.response.orders.past.orderdetails.OrderData
import com.zenravel.customer.domain.models.response.storefront.StoreFrontData
import com.zenravel.customer.domain.models.response.userdata.User
import com.zenravel.customer.firebase.analytics.logmodels.FeedbackSubmittedLog
import com.zenravel.customer.firebase.analytics.logmodels.FeedbackVisitedLog
import com.zenravel.customer.firebase.analytics.logmodels.ProductLog
import com.zenravel.customer.models.location.LocationDetails

/**
 * Gets all user and cart data through the repository passed in; none of its log methods keeps
 * event data between calls.
 */
class AnalyticsController(
    private val iUserRepository: IUserRepository
) {

    /**
     * Built on first access through the initializer object passed to lazy, so no backend exists
     * until the first log, init or session call.
     */
    private val firebaseAnalytics: FireBaseAnalytics by lazy(AnalyticsControllerFirebaseAnalyticsInitializer)
    /**
     * Holds exactly one backend for now; every event reaches each backend added to this list,
     * because all log methods go through executeForAll.
     */
    private val allAnalytics: List<FireBaseAnalytics> by lazy { listOf(firebaseAnalytics) }
    /**
     * Runs one action on each backend in list order. Each public method builds a new action object
     * per call and passes it here.
     */
    private fun executeForAll(action: (BaseAnalytics) -> Unit) = allAnalytics.forEach(action)

    /**
     * Reads the vendor id each time it is called, so a later session uses the current user; when
     * vendorDetails or vendorId is null the template yields "session_null".
     */
    private fun getSessionID(): String {
        val userId = iUserRepository.getUserData().vendorDetails?.vendorId
        return "session_$userId"
    }

    /**
     * Null until init runs; init overwrites it on every call.
     */
    private var appContext: Context? = null

    private fun startNewSession() = executeForAll {
        it.startSession(getSessionID())
    }

    /**
     * Must be called before any log method so each backend has the context; the init action runs
     * for every backend before the session starts, so startSession reaches backends that already
     * hold the context.
     */
    fun init(context: Context) {
        appContext = context
        executeForAll(AnalyticsControllerInitAction(context))
        startNewSession()
    }

    fun logUpdateLocation(locationDetails: LocationDetails) =
        executeForAll(AnalyticsControllerLogUpdateLocationAction(locationDetails))

    /**
     * Strips all whitespace from the vendor phone number and assigns it back to
     * vendorDetails.phoneNo before logging, e.g. "98 765 43210" becomes "9876543210"; a null
     * vendor or phone stays null and the action gets null.
     */
    fun logSignup(userData: User) {
        val vendor = userData.vendorDetails
        vendor?.phoneNo = vendor?.phoneNo?.filterNot { it.isWhitespace() }
        executeForAll(AnalyticsControllerLogSignupAction(vendor))
    }

    /**
     * Normalises the phone number the same way as logSignup, assigning the stripped value back
     * onto the vendor before logging.
     */
    fun logSignIn(userData: User) {
        val vendor = userData.vendorDetails
        vendor?.phoneNo = vendor?.phoneNo?.filterNot { it.isWhitespace() }
        executeForAll(AnalyticsControllerLogSignInAction(vendor))
    }

    fun logSignOut(userData: User) = executeForAll(AnalyticsControllerLogSignOutAction(userData))


    /**
     * The four OTP methods pass the phone and source strings through unchanged; only the action
     * type differs.
     */
    fun logOtpDelivered(phone: String, source: String) =
        executeForAll(AnalyticsControllerLogOtpDeliveredAction(phone, source))

    fun logOtpRequested(phone: String, source: String) =
        executeForAll(AnalyticsControllerLogOtpRequestedAction(phone, source))

    fun logOtpVerified(phone: String, source: String) =
        executeForAll(AnalyticsControllerLogOtpVerifiedAction(phone, source))

    fun logeOTPRejected(phone: String, source: String) =
        executeForAll(AnalyticsControllerLogeOTPRejectedAction(phone, source))

    fun logAddressSelected(locationDetails: LocationDetails?) =
        executeForAll(AnalyticsControllerLogAddressSelectedAction(locationDetails))

    fun logAddressSaved(locationDetails: LocationDetails?) =
        executeForAll(AnalyticsControllerLogAddressSavedAction(locationDetails))


    fun logBannerClicked(banner: BannerData, merchantName: String?) =
        executeForAll(AnalyticsControllerLogBannerClickedAction(banner, merchantName))

    fun logVRSelected(vrData: StoreFrontData) = executeForAll(AnalyticsControllerLogVRSelectedAction(vrData))

    fun logPickupModeSelected(latLng: LocationDetails) =
        executeForAll(AnalyticsControllerLogPickupModeSelectedAction(latLng))

    fun logDeliveryModeSelected(latLng: LocationDetails) =
        executeForAll(AnalyticsControllerLogDeliveryModeSelectedAction(latLng))


    /**
     * Only the category and storefront reach the action; hasSubCategories is not passed on.
     */
    fun logCategorySelected(
        categoryData: CatalogueItems,
        storefrontData: StoreFrontData,
        hasSubCategories: Boolean? = false
    ) {
        executeForAll(AnalyticsControllerLogCategorySelectedAction(categoryData, storefrontData))
    }

    /**
     * Wraps the product in a ProductLog before logging; the add, subtract and remove cart methods
     * below pass the raw ProductData instead.
     */
    fun logProductSelected(product: ProductData) {
        val productLog = ProductLog(product)
        executeForAll(AnalyticsControllerLogProductSelectedAction(productLog))
    }

    fun logHomePageVisited() {
        executeForAll(AnalyticsControllerLogHomePageVisitedAction)
    }

    fun logVRListingPageVisited(merchantsArrayList: List<StoreFrontData>) {
        executeForAll(AnalyticsControllerLogVRListingPageVisitedAction(merchantsArrayList))
    }

    fun logProductListingPageVisited(
        storefrontData: StoreFrontData,
        productList: List<CatalogueItems>?
    ) {
        executeForAll(AnalyticsControllerLogProductListingPageVisitedAction(storefrontData, productList))
    }

    fun logAddToCart(productDataItem: ProductData) =
        executeForAll(AnalyticsControllerLogAddToCartAction(productDataItem))


    fun logSubtractFromCart(productDataItem: ProductData) =
        executeForAll(AnalyticsControllerLogSubtractFromCartAction(productDataItem))


    fun logRemoveFromCart(productDataItem: ProductData) =
        executeForAll(AnalyticsControllerLogRemoveFromCartAction(productDataItem))

    /**
     * The id and name lists include every cart line in cart order, but itemCount counts only lines
     * with quantity above 0 and totalPrice above 0. With three lines where one has quantity 0,
     * each list has 3 entries and itemCount is 2. With no cart data the lists are null and
     * itemCount is 0.
     */
    suspend fun logClearCart(source: SOURCE?) {

        val cartItems = iUserRepository.getCartData()?.cart
        val storefrontNames = cartItems?.map { it.storeFrontName }
        val productIds = cartItems?.map { it.productId }
        val storeFrontIds = cartItems?.map { it.storeFrontId }
        val productNames = cartItems?.map { it.productName }
        // The elvis binds before the comparison, so a null quantity is read as 0 and the line is
        // left out.
        val filteredItems =
            iUserRepository.getCartData()?.cart?.filter { cart -> cart.quantity ?: 0 > 0 && cart.totalPrice > 0 }
        val totalCartValue = getTotalCartValue()
        val itemCount = filteredItems?.size ?: 0

        executeForAll(
            AnalyticsControllerLogClearCartAction(
                source,
                storeFrontIds,
                storefrontNames,
                productIds,
                productNames,
                itemCount,
                totalCartValue
            )
        )
    }

    /**
     * Sums unitPrice times quantity over all cart lines, reading null as 0. Lines (40.0 x 3) and
     * (null x 2) give 120.0; no cart gives 0.0.
     */
    private suspend fun getTotalCartValue(): Double {
        var totalCartValue = 0.0
        iUserRepository.getCartData()?.cart?.forEach { cartData ->
            totalCartValue += (cartData.unitPrice ?: 0.0) * (cartData.quantity ?: 0)
        }
        return totalCartValue
    }


    fun logProductPageVisited(productData: ProductData) =
        executeForAll(AnalyticsControllerLogProductPageVisitedAction(productData))


    /**
     * Identifies the screen passed to logClearCart; a null source is also accepted there.
     */
    enum class SOURCE {
        HOME_SCREEN,
        VR_SCREEN,
        PRODUCT_SCREEN,
        CHECKOUT_SCREEN
    }

    fun enableGeofenceTracking() {
        executeForAll(AnalyticsControllerEnableGeofenceTrackingAction)
    }

    /**
     * Builds the checkout event from the current cart and the bill breakdown. Unlike logClearCart,
     * itemCount is the raw number of cart lines, with no filtering, and it is null when there is
     * no cart.
     */
    suspend fun logCheckout(
        billBreakDowns: BillBreakDownData,
        latLng: LocationDetails?,
        phone: String?,
        selectedPickupMode: Int,
        valueEnabledPayment: String?,
        cashback: ByteProReward?
    ) {
        val cartItems = iUserRepository.getCartData()?.cart
        val storefrontNames = cartItems?.map { it.storeFrontName }
        val productNames = cartItems?.map { it.productName }
        val productIds = cartItems?.map { it.productId }
        val storeFrontIds = cartItems?.map { it.storeFrontId }
        val storeFrontNames = cartItems?.map { it.storeFrontName }
        val totalCartValue = getTotalCartValue()
        val itemCount = cartItems?.size
        val deliveryCharges = billBreakDowns.deliveryCharge
        val netPayableAmount = billBreakDowns.netPayableAmount
        // True only when the flag equals exactly 2; any other value, such as 1, gives false.
        val is_referral_or_promo = billBreakDowns.iS_REFERRAL_OR_PROMO == 2
        val promoPopulatedReferralIds =
            billBreakDowns.referralArray.filter { it.code != null }.map { it.code }
        // Keeps applied promos whose promoId is non-null but reports their promoCode; the
        // discounts list below uses the same filter, so codes and discounts line up index by
        // index.
        val promoPopulatedPromoIds =
            billBreakDowns.appliedPromose.filter { it.promoId != null }.map { it.promoCode }
        val promoPopulatedPromoDiscounts =
            billBreakDowns.appliedPromose.filter { it.promoId != null }.map { it.promoDiscount }



        executeForAll(
            AnalyticsControllerLogCheckoutAction(
                latLng,
                netPayableAmount,
                promoPopulatedPromoDiscounts,
                phone,
                selectedPickupMode,
                storeFrontIds,
                storeFrontNames,
                storefrontNames,
                productIds,
                productNames,
                itemCount,
                totalCartValue,
                deliveryCharges,
                promoPopulatedPromoIds,
                is_referral_or_promo,
                promoPopulatedReferralIds,
                valueEnabledPayment,
                billBreakDowns,
                cashback,
                cartItems
            )
        )
    }

    /**
     * Collects the same cart and bill fields as logCheckout, and also reports the order id and the
     * cashback plan.
     */
    suspend fun logPurchase(
        orderId: Int,
        billBreakDown: BillBreakDownData,
        latLng: LocationDetails?,
        phone: String?,
        selectedPickupMode: Int,
        valueEnabledPayment: String?,
        cashbackPlan: ByteProReward?
    ) {
        val cartItems = iUserRepository.getCartData()?.cart
        val storefrontNames = cartItems?.map { it.storeFrontName }
        val productNames = cartItems?.map { it.productName }
        val productIds = cartItems?.map { it.productId }
        val storeFrontIds = cartItems?.map { it.storeFrontId }
        val storeFrontNames = cartItems?.map { it.storeFrontName }
        val totalCartValue = getTotalCartValue()
        val itemCount = cartItems?.size
        val deliveryCharges = billBreakDown.deliveryCharge
        val netPayableAmount = billBreakDown.netPayableAmount
        val is_referral_or_promo = billBreakDown.iS_REFERRAL_OR_PROMO == 2
        val promoPopulatedPromoIds =
            billBreakDown.appliedPromose.filter { it.promoId != null }.map { it.promoCode }
        val promoPopulatedReferralIds =
            billBreakDown.referralArray.filter { it.code != null }.map { it.code }
        val promoPopulatedPromoDiscounts =
            billBreakDown.appliedPromose
                .filter { it.promoId != null }
                .map { it.promoDiscount }

        // The plan is reported only when isPurchased equals 1; a null plan or any other value
        // sends null.
        val plan = if (cashbackPlan?.isPurchased == 1) cashbackPlan
        else null


        executeForAll(
            AnalyticsControllerLogPurchaseAction(
                orderId,
                latLng,
                netPayableAmount,
                promoPopulatedPromoDiscounts,
                phone,
                selectedPickupMode,
                storeFrontIds,
                storeFrontNames,
                storefrontNames,
                productIds,
                productNames,
                itemCount,
                totalCartValue,
                deliveryCharges,
                promoPopulatedPromoIds,
                is_referral_or_promo,
                promoPopulatedReferralIds,
                valueEnabledPayment,
                billBreakDown,
                plan,
                cartItems
            )
        )
    }


    /**
     * Builds the feedback log from the order alone, with no cart read. Missing delivery charge and
     * total fall back to 0 and 0.0, and a missing payment type becomes "".
     */
    fun logOrderReviewVisited(task: OrderData) {
        val deliveryAddress = task.jobAddress
        // The first argument is jobLongitude and the second jobLatitude; a null coordinate becomes
        // 0.0.
        val deliveryLatlng = LocationDetails(
            task.jobLongitude?.toDouble() ?: 0.0,
            task.jobLatitude?.toDouble() ?: 0.0,
        )
        val customerPhone = task.jobPickupPhone
        val customerEmail = task.jobPickupEmail
        val customerName = task.jobPickupName
        val pickupMode = task.deliveryMethod
        // The storefront lists always hold a single entry, the order's merchant.
        val storeFrontIds = listOf(task.merchantId)
        val storeFrontNames = listOf(task.merchantName)
        val productIds = task.orderDetails?.map { it?.product?.productId }
        val productNames = task.orderDetails?.map { it?.product?.productName }
        // Counts units rather than lines: quantities 2 and 1 give 3, and totalPrices 100 and 50
        // give a subtotal of 150.0. A null line or product adds 0, and a null orderDetails makes
        // both values null.
        val itemCount = task.orderDetails?.sumOf { it?.product?.quantity ?: 0 }
        val subtotalPrice =
            task.orderDetails?.sumOf { it?.product?.totalPrice ?: 0 }?.toDouble()
        val deliveryCharges = task.deliveryCharge ?: 0
        val totalBillAmount = task.totalAmount ?: 0.0
        // Lowercases paymentType; logOrderReviewSubmitted lowercases paymentName instead.
        val paymentMode = task.paymentType?.lowercase() ?: ""
        val feedbackVisitedLog = FeedbackVisitedLog(
            deliveryAddress,
            deliveryLatlng,
            customerPhone,
            customerEmail,
            customerName,
            pickupMode,
            storeFrontIds,
            storeFrontNames,
            productIds,
            productNames,
            itemCount,
            subtotalPrice,
            deliveryCharges,
            totalBillAmount,
            paymentMode
        )
        executeForAll(AnalyticsControllerLogOrderReviewVisitedAction(feedbackVisitedLog))
    }

    /**
     * Derives the same order fields as logOrderReviewVisited but applies no defaults to the
     * charge, total or payment mode, so missing values reach the log as null; the two ratings
     * passed in are added.
     */
    fun logOrderReviewSubmitted(task: OrderData, foodRating: Int, deliveryRating: Int) {
        val deliveryAddress = task.jobAddress
        val deliveryLatlng = LocationDetails(
            task.jobLongitude?.toDouble() ?: 0.0,
            task.jobLatitude?.toDouble() ?: 0.0,
        )
        val customerPhone = task.jobPickupPhone
        val customerEmail = task.jobPickupEmail
        val customerName = task.jobPickupName
        val pickupMode = task.deliveryMethod
        val storeFrontIds = listOf(task.merchantId)
        val storeFrontNames = listOf(task.merchantName)
        val productIds = task.orderDetails?.map { it?.product?.productId }
        val productNames = task.orderDetails?.map { it?.product?.productName }
        val itemCount = task.orderDetails?.sumOf { it?.product?.quantity ?: 0 }
        val subtotalPrice =
            task.orderDetails?.sumOf { it?.product?.totalPrice ?: 0 }?.toDouble()
        // Converted to Double here, while the visited event passes the charge without conversion
        // and with 0 as its default.
        val deliveryCharges = task.deliveryCharge?.toDouble()
        val totalBillAmount = task.totalAmount
        val paymentMode = task.paymentName?.lowercase()

        // Always null, so FeedbackSubmittedLog never receives a product rating from this method.
        val productRating = null

        val feedbackSubmittedLog = FeedbackSubmittedLog(
            deliveryAddress,
            deliveryLatlng,
            customerPhone,
            customerEmail,
            customerName,
            pickupMode,
            storeFrontIds,
            storeFrontNames,
            productIds,
            productNames,
            itemCount,
            subtotalPrice,
            deliveryCharges,
            totalBillAmount,
            paymentMode,
            productRating,
            foodRating,
            deliveryRating
        )

        executeForAll(AnalyticsControllerLogOrderReviewSubmittedAction(feedbackSubmittedLog))
    }
}

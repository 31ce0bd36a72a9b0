package com.zenravel.customer.firebase.analytics

import android.content.Context
import com.zenravel.customer.domain.models.response.userdata.VendorDetails
import com.zenravel.customer.firebase.analytics.logmodels.AddressLog
import com.zenravel.customer.firebase.analytics.logmodels.AuthLog
import com.zenravel.customer.firebase.analytics.logmodels.BannerLog
import com.zenravel.customer.firebase.analytics.logmodels.CartLog
import com.zenravel.customer.firebase.analytics.logmodels.CategorySelectedLog
import com.zenravel.customer.firebase.analytics.logmodels.CheckoutLog
import com.zenravel.customer.firebase.analytics.logmodels.ClearCartLog
import com.zenravel.customer.firebase.analytics.logmodels.FeedbackSubmittedLog
import com.zenravel.customer.firebase.analytics.logmodels.FeedbackVisitedLog
import com.zenravel.customer.firebase.analytics.logmodels.ModeSelectedLog
import com.zenravel.customer.firebase.analytics.logmodels.OtpLog
import com.zenravel.customer.firebase.analytics.logmodels.ProductListingLog
import com.zenravel.customer.firebase.analytics.logmodels.ProductLog
import com.zenravel.customer.firebase.analytics.logmodels.VRSelectedLog
import com.zenravel.customer.firebase.analytics.logmodels.VrtListingLog
import com.zenravel.customer.firebase.analytics.logmodels.getEventParams
import com.zenravel.customer.firebase.analytics.logmodels.isFirstPurchase
import com.zenravel.customer.models.location.LocationDetails

abstract class BaseAnalytics {
    var userInfo: VendorDetails? = null
        private set
    var userLocation: LocationDetails? = null
    var sessionId: String? = null

    abstract fun init(context: Context): Any?

    fun updateUserInfo(vendorDetails: VendorDetails) {
        this.userInfo = vendorDetails
    }

    open fun startSession(sessionId: String) {
        this.sessionId = sessionId
    }

    abstract fun setCommonParams(openParams: Map<String, Any>): Map<String, Any>

    abstract fun logEvent(eventName: String, props: Map<String, Any>)

    abstract fun setUserAttributes(userDetails: VendorDetails)
    abstract fun logUpdateLocation(locationDetails: LocationDetails)

    open fun logSignIn(signInLog: AuthLog) {
        logEvent("login_success", getEventParams(signInLog))
        userInfo?.let { setUserAttributes(it) }
    }

    open fun logSignUp(signupLog: AuthLog) {
        logEvent("signup_success", getEventParams(signupLog))
    }

    open fun logOutOfStock(outOfStockLog: ProductLog) {
        logEvent("product_out_of_stock", getEventParams(outOfStockLog))
    }
    open fun logCheckout(checkoutLog: CheckoutLog){
        logEvent("checkout", getEventParams(checkoutLog))
    }

    open fun logOrderFeedbackSubmitted(feedbackSubmittedLog: FeedbackSubmittedLog){
        logEvent("order_feedback_submitted", getEventParams(feedbackSubmittedLog))
    }

    open fun logOrderFeedbackVisited(orderFeedbackVisitedLog: FeedbackVisitedLog) {
        logEvent("order_feedback_visited", getEventParams(orderFeedbackVisitedLog))
    }


    open fun logOtpDelivered(otpDeliveredLog: OtpLog) {
        logEvent("otp_delivered", getEventParams(otpDeliveredLog))
    }

    open fun logOtpRequested(otpRequestedLog: OtpLog) {

        logEvent("otp_requested", getEventParams(otpRequestedLog))
    }

    open fun logOtpVerified(otpVerifiedLog: OtpLog) {

        logEvent("otp_verified", getEventParams(otpVerifiedLog))
    }

    open fun logeOTPRejected(otpLog: OtpLog) {}

    open fun logAddressSelected(addressLog: AddressLog) {
        logEvent("address_selected", getEventParams(addressLog))
    }

    open fun logAddressSaved(addressLog: AddressLog) {
        logEvent("address_saved", getEventParams(addressLog))
    }

    open fun logBannerClicked(bannerLog: BannerLog) {
        logEvent("banner_clicked", getEventParams(bannerLog))
    }

    open fun logVRSelected(vrSelectedLog: VRSelectedLog) {
        logEvent("vr_selected", getEventParams(vrSelectedLog))
    }

    open fun logPickupModeSelected(modeSelectedLog: ModeSelectedLog) {
        logEvent("pickup_mode_selected", getEventParams(modeSelectedLog))
    }

    open fun logDeliveryModeSelected(modeSelectedLog: ModeSelectedLog) {
        logEvent("delivery_mode_selected", getEventParams(modeSelectedLog))
    }

    open fun logCategorySelected(categorySelectedLog: CategorySelectedLog) {
        logEvent("category_selected", getEventParams(categorySelectedLog))
    }
    open fun logProductSelected(productSelectedLog: ProductLog) {
        logEvent("product_selected", getEventParams(productSelectedLog))
    }

    open fun logProductPageVisited(productVisitedLog: ProductLog) {
        logEvent("product_visited", getEventParams(productVisitedLog))
    }

    open fun logAddToCart(addToCartLog: CartLog) {
        logEvent("add_to_cart", getEventParams(addToCartLog))
    }

    open fun logSubtractFromCart(subtractFromCartLog: CartLog) {
        logEvent("subtract_from_cart", getEventParams(subtractFromCartLog))
    }

    open fun logRemoveFromCart(removeFromCartLog: CartLog) {
        logEvent("remove_from_cart", getEventParams(removeFromCartLog))
    }

    open fun logClearCart(clearCartLog: ClearCartLog){
        logEvent("clear_cart", getEventParams(clearCartLog))
    }

    open fun logPurchase(purchaseLog: CheckoutLog) {
        logEvent("purchase", getEventParams(purchaseLog))
        if(isFirstPurchase(purchaseLog)){
            logEvent("first_purchase", getEventParams(purchaseLog))
        }
    }

    open fun logProductListingPageVisited(productListingLog: ProductListingLog) {
        logEvent("product_listing_page_view", getEventParams(productListingLog))
    }

    open fun logVRListingPageVisited(vrtListingLog: VrtListingLog) {
        logEvent("vr_listing_page_view", getEventParams(vrtListingLog))
    }

    open fun logHomePageVisited() {}

    open fun logSignOut(authLog: AuthLog) {
        logEvent("logout", getEventParams(authLog))
    }

    open fun enableGeofenceTracking() {}

}

/*
 * Turns each tracked app action (sign-in and sign-up, OTP steps, address, banner, mode and
 * category choices, product and cart changes, checkout, purchase, feedback, sign-out) into one
 * call to the abstract logEvent, under a fixed event name, with the parameter map from that log
 * model's getEventParams. A subclass supplies the client setup, the event sending, the merge of
 * shared parameters, and user and location handling. The session id, user details and location are
 * kept here so the subclass can attach them to every event. A few hooks are empty unless
 * overridden.
 */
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
    /**
     * Can only be set through updateUserInfo. logSignIn reads it to push user attributes, so it
     * must be set before sign-in is logged for those attributes to be sent.
     */
    var userInfo: VendorDetails? = null
        private set
    /**
     * Callers can assign it directly. The subclass's shared parameters read it, but
     * logUpdateLocation does not write it.
     */
    var userLocation: LocationDetails? = null
    /**
     * Stays null until startSession runs or a caller assigns it. While null, no session id is
     * attached to events.
     */
    var sessionId: String? = null

    /**
     * Must run before any event, user attribute or location is logged. The return type is left
     * open so each subclass can return its own client.
     */
    abstract fun init(context: Context): Any?

    fun updateUserInfo(vendorDetails: VendorDetails) {
        this.userInfo = vendorDetails
    }

    open fun startSession(sessionId: String) {
        this.sessionId = sessionId
    }

    /**
     * Returns the event's own parameters merged with the shared state above. It is applied inside
     * a subclass's logEvent, not by the log methods here.
     */
    abstract fun setCommonParams(openParams: Map<String, Any?>): Map<String, Any?>

    abstract fun logEvent(eventName: String, props: Map<String, Any?>)

    abstract fun setUserAttributes(userDetails: VendorDetails)
    abstract fun logUpdateLocation(locationDetails: LocationDetails)

    /**
     * The event is sent first. User attributes are applied only when userInfo is non-null; with no
     * user info the event is still logged but no attributes are set.
     */
    open fun logSignIn(signInLog: AuthLog) {
        logEvent("login_success", signInLog.getEventParams())
        userInfo?.let { setUserAttributes(it) }
    }

    open fun logSignUp(signupLog: AuthLog) {
        logEvent("signup_success", signupLog.getEventParams())
    }

    open fun logOutOfStock(outOfStockLog: ProductLog) {
        logEvent("product_out_of_stock", outOfStockLog.getEventParams())
    }
    open fun logCheckout(checkoutLog: CheckoutLog){
        logEvent("checkout", checkoutLog.getEventParams())
    }

    open fun logOrderFeedbackSubmitted(feedbackSubmittedLog: FeedbackSubmittedLog){
        logEvent("order_feedback_submitted", feedbackSubmittedLog.getEventParams())
    }

    open fun logOrderFeedbackVisited(orderFeedbackVisitedLog: FeedbackVisitedLog) {
        logEvent("order_feedback_visited", orderFeedbackVisitedLog.getEventParams())
    }


    open fun logOtpDelivered(otpDeliveredLog: OtpLog) {
        logEvent("otp_delivered", otpDeliveredLog.getEventParams())
    }

    open fun logOtpRequested(otpRequestedLog: OtpLog) {

        logEvent("otp_requested", otpRequestedLog.getEventParams())
    }

    open fun logOtpVerified(otpVerifiedLog: OtpLog) {

        logEvent("otp_verified", otpVerifiedLog.getEventParams())
    }

    /**
     * Empty by default, so a rejected OTP produces no event unless a subclass overrides this.
     */
    open fun logeOTPRejected(otpLog: OtpLog) {}

    open fun logAddressSelected(addressLog: AddressLog) {
        logEvent("address_selected", addressLog.getEventParams())
    }

    open fun logAddressSaved(addressLog: AddressLog) {
        logEvent("address_saved", addressLog.getEventParams())
    }

    open fun logBannerClicked(bannerLog: BannerLog) {
        logEvent("banner_clicked", bannerLog.getEventParams())
    }

    open fun logVRSelected(vrSelectedLog: VRSelectedLog) {
        logEvent("vr_selected", vrSelectedLog.getEventParams())
    }

    open fun logPickupModeSelected(modeSelectedLog: ModeSelectedLog) {
        logEvent("pickup_mode_selected", modeSelectedLog.getEventParams())
    }

    open fun logDeliveryModeSelected(modeSelectedLog: ModeSelectedLog) {
        logEvent("delivery_mode_selected", modeSelectedLog.getEventParams())
    }

    open fun logCategorySelected(categorySelectedLog: CategorySelectedLog) {
        logEvent("category_selected", categorySelectedLog.getEventParams())
    }
    open fun logProductSelected(productSelectedLog: ProductLog) {
        logEvent("product_selected", productSelectedLog.getEventParams())
    }

    open fun logProductPageVisited(productVisitedLog: ProductLog) {
        logEvent("product_visited", productVisitedLog.getEventParams())
    }

    open fun logAddToCart(addToCartLog: CartLog) {
        logEvent("add_to_cart", addToCartLog.getEventParams())
    }

    open fun logSubtractFromCart(subtractFromCartLog: CartLog) {
        logEvent("subtract_from_cart", subtractFromCartLog.getEventParams())
    }

    open fun logRemoveFromCart(removeFromCartLog: CartLog) {
        logEvent("remove_from_cart", removeFromCartLog.getEventParams())
    }

    open fun logClearCart(clearCartLog: ClearCartLog){
        logEvent("clear_cart", clearCartLog.getEventParams())
    }

    /**
     * A first purchase sends two events with identical parameters, "purchase" and then
     * "first_purchase"; any other purchase sends only "purchase".
     */
    open fun logPurchase(purchaseLog: CheckoutLog) {
        logEvent("purchase", purchaseLog.getEventParams())
        if(purchaseLog.isFirstPurchase()){
            logEvent("first_purchase", purchaseLog.getEventParams())
        }
    }

    open fun logProductListingPageVisited(productListingLog: ProductListingLog) {
        logEvent("product_listing_page_view", productListingLog.getEventParams())
    }

    open fun logVRListingPageVisited(vrtListingLog: VrtListingLog) {
        logEvent("vr_listing_page_view", vrtListingLog.getEventParams())
    }

    /**
     * Empty by default: no home page event is sent unless a subclass overrides this.
     */
    open fun logHomePageVisited() {}

    open fun logSignOut(authLog: AuthLog) {
        logEvent("logout", authLog.getEventParams())
    }

    /**
     * Empty by default: nothing is enabled unless a subclass overrides this.
     */
    open fun enableGeofenceTracking() {}

}

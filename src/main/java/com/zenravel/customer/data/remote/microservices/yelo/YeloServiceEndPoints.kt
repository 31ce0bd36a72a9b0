/*
 * Collects the Yelo backend paths, each built from a vendor, marketplace or order prefix, plus the
 * mutable host that ByteNetworkClient reads. Every call in YeloServiceImpl posts to one of these
 * paths. Because each path starts with "/", Ktor's default request treats it as absolute under the
 * host, so any path part inside BASE_URL is not kept. The prefixes are private, so a prefix can
 * only change here, and every path built on it follows.
 */
package com.zenravel.customer.data.remote.microservices.yelo

object YeloServiceEndPoints {

    /** Host of the Yelo backend, set by ByteApp (a full URL when it contains "://"). */
    var BASE_URL = ""

    /**
     * Account, profile, saved location, wallet and feedback calls sit under this prefix, e.g.
     * LOGIN_OTP expands to "/vendor/login_otp".
     */
    private const val VENDOR = "/vendor"
    /**
     * Storefront, banner, catalogue, reward plan and payment method listings sit under this
     * prefix.
     */
    private const val MARKETPLACE = "/marketplace"
    /**
     * Checkout, order history, tracking, review and PayPro calls sit under this prefix, e.g.
     * CREATE_PAYPRO_ORDER expands to "/order/paypro/create".
     */
    private const val ORDER = "/order"

    const val CHECK_USER_EXISTS = "$VENDOR/check_user_exists"
    const val LOGIN_OTP = "$VENDOR/login_otp"
    const val VERIFY_LOGIN_OTP = "$VENDOR/verify_login_otp"
    const val SIGN_UP = "$VENDOR/signup"
    const val VERIFY_SIGNUP_OTP = "$VENDOR/verify_signup_otp"
    const val LOGIN_VIA_ACCESS_TOKEN = "$VENDOR/login_via_access_token"
    const val LOGOUT = "$VENDOR/logout"
    const val UPDATE_PROFILE = "$VENDOR/update_profile"
    const val GET_SAVED_LOCATIONS = "$VENDOR/get_fav_locations"
    const val SAVE_LOCATION = "$VENDOR/add_fav_location"
    const val EDIT_LOCATION = "$VENDOR/edit_fav_location"
    const val DELETE_LOCATION = "$VENDOR/delete_fav_location"
    const val WALLET_TRANSACTION_HISTORY = "$VENDOR/wallet_transaction_history"
    const val SUBMIT_BUG = "$VENDOR/submit_bug"
    const val GIVE_SUGGESTION = "$VENDOR/give_suggestion"

    const val APP_CONFIGURATION = "$MARKETPLACE/app_configuration"
    const val CITY_STOREFRONTS = "$MARKETPLACE/city_storefronts"
    const val FAVOURITE_STOREFRONTS = "$MARKETPLACE/favourite_storefronts"
    const val BANNERS = "$MARKETPLACE/banners"
    const val CATALOGUE = "$MARKETPLACE/catalogue"
    const val CATALOGUE_PRODUCTS = "$MARKETPLACE/catalogue_products"
    const val REWARD_PLANS = "$MARKETPLACE/reward_plans"
    const val ACTIVE_PAYMENT_METHODS = "$MARKETPLACE/active_payment_methods"

    const val SCHEDULED_TIME_SLOTS = "$ORDER/scheduled_time_slots"
    const val BILL_BREAKDOWN = "$ORDER/bill_breakdown"
    const val CREATE_ORDER = "$ORDER/create"
    const val PAST_ORDERS = "$ORDER/past_orders"
    const val ORDER_DETAILS = "$ORDER/details"
    const val UPCOMING_ORDERS = "$ORDER/upcoming_orders"
    const val UPCOMING_RIDER_DETAILS = "$ORDER/rider_details"
    const val CANCEL_ORDER = "$ORDER/cancel"
    const val QUESTIONS_AND_TAGS = "$ORDER/questions_and_tags"
    const val REVIEW_ORDER = "$ORDER/review"
    const val REVIEW_ORDER_OVERALL = "$ORDER/review_overall"
    const val SKIP_REVIEW = "$ORDER/skip_review"
    const val CREATE_PAYPRO_ORDER = "$ORDER/paypro/create"
    const val PAYPRO_ORDER_STATUS = "$ORDER/paypro/status"
}

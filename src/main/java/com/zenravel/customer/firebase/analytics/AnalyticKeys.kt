/*
 * Groups analytics strings in nested objects: event names, their parameter keys, common parameters
 * and attributes. Callers reach a key by its full path, for example
 * AnalyticKeys.Event.Params.OTP.OTP_SOURCE. Every entry is a const val, so its string is inlined
 * at compile time. Changing a value changes the key itself, while renaming a constant does not.
 */
package com.zenravel.customer.firebase.analytics

object AnalyticKeys {

    object Event {
        /**
         * This is the only event whose value drops a prefix from its constant's name, so search
         * for "app_open" rather than the name.
         */
        const val EVENT_APP_OPEN = "app_open"

        const val SIGNUP_SUCCESS = "signup_success"
        const val LOGIN_SUCCESS = "login_success"
        const val LOGOUT = "logout"
        const val CATEGORY_SELECTED = "category_selected"

        const val LISTING_PAGE_VIEW = "listing_page_view"
        const val PRODUCT_LISTING_PAGE_VIEW = "product_listing_page_view"
        const val VR_LISTING_PAGE_VIEW = "vr_listing_page_view"

        const val OTP_REQUESTED = "otp_requested"

        const val OTP_DELIVERED = "otp_delivered"

        const val OTP_VERIFIED = "otp_verified"

        const val OTP_REJECTED = "otp_rejected"

        const val PRODUCT_SELECTED = "product_selected"
        const val PRODUCT_VISITED = "product_visited"
        const val VR_SELECTED = "vr_selected"
        const val PRODUCT_OUT_OF_STOCK = "product_out_of_stock"

        /**
         * The four cart event names share no common prefix.
         */
        const val ADD_TO_CART = "add_to_cart"

        const val SUBTRACT_FROM_CART = "subtract_from_cart"

        const val REMOVE_FROM_CART = "remove_from_cart"

        const val CLEAR_CART = "clear_cart"

        const val ADDRESS_SELECTED = "address_selected"

        const val ADDRESS_SAVED = "address_saved"
        const val CHECKOUT = "checkout"

        const val PURCHASE = "purchase"

        const val DELIVERY_MODE_SELECTED = "delivery_mode_selected"
        const val PICKUP_MODE_SELECTED = "pickup_mode_selected"

        const val FIRST_PURCHASE = "first_purchase"

        const val ORDER_FEEDBACK_VISITED = "order_feedback_visited"

        const val ORDER_FEEDBACK_SUBMITTED = "order_feedback_submitted"

        const val BANNER_CLICKED = "banner_clicked"

        /**
         * Params is nested inside Event, so its entries are reached as
         * AnalyticKeys.Event.Params.X. They are parameter keys, not event names.
         */
        object Params {
            const val EMAIL = "email"
            const val PHONE = "phone"
            const val NAME = "name"
            const val LABEL = "label"
            const val IMAGE_URL = "image_url"
            const val EXTERNAL_LINK = "external_link"
            const val CATEGORIES = "categories"
            /**
             * The value reverses the word order of the name: "registration_completed".
             */
            const val COMPLETED_REGISTRATION = "registration_completed"
            const val ADDRESS = "address"
            const val DATE = "date"
            const val LISTINGS = "listings"
            const val PRODUCTS_LISTED = "products_listed"
            const val VRS_LISTED = "vrs_listed"

            const val NONE = "none"

            /**
             * OTP groups OTP_SOURCE with four constants prefixed OTP_SOURCE_, one level deeper
             * than the other params.
             */
            object OTP {
                const val OTP_SOURCE = "otp_source"
                const val OTP_SOURCE_SIGN_IN = "sign_in"
                const val OTP_SOURCE_SIGN_UP = "sign_up"
                const val OTP_SOURCE_FORGET_PASSWORD = "forget_password"
                const val OTP_SOURCE_UNKNOWN = "unknown"
            }

            const val PRODUCT_ID = "product_id"
            const val PRODUCT_NAME = "product_name"
            const val PRODUCT_NAMES = "product_names"
            const val PRODUCT_IDS = "product_ids"
            const val IS_OUT_OF_STOCK = "is_out_of_stock"
            const val VR_ID = "vr_id"
            const val VR_NAME = "vr_name"
            const val VR_NAMES = "vr_names"
            const val VR_IDS = "vr_ids"

            const val CATEGORY = "category"

            const val CART_SIZE = "cart_size"
            const val CART_VALUE = "cart_value"
            const val CUSTOM_ITEMS = "custom_items"

            const val DELIVERY = "delivery"
            const val PICKUP = "pickup"

            /**
             * Several values here differ from their names: UNDER_GEOFENCE is "is_under_geofence",
             * PROMO_DISCOUNTS is "promotion_discount" and REFERRAL_APPLIED is "referral". Search
             * by value when tracing one of these keys.
             */
            const val UNDER_GEOFENCE = "is_under_geofence"
            const val GEOFENCE_NAME = "geofence_name"
            const val ORDER_ID = "order_id"
            /**
             * This has the same value "order_count" as Attributes.ORDER_COUNT, but the two
             * constants are independent, so changing one leaves the other as it was.
             */
            const val ORDER_COUNT = "order_count"
            const val DELIVERY_CHARGES = "delivery_charges"
            const val PROMO_DISCOUNTS = "promotion_discount"
            const val CASHBACK_PERCENTAGE = "cashback_percentage"
            const val CASHBACK_AMOUNT = "cashback_amount"
            const val CASHBACK_EXPIRY = "cashback_expiry"
            const val CASHBACK_NAME = "cashback_name"
            const val REFERRAL_APPLIED = "referral"

            const val DELIVERY_RATING = "delivery_rating"
            const val FOOD_RATING = "food_rating"
            const val PRODUCT_RATING = "product_rating"
            const val VR_RATING = "vr_rating"

            const val QUANTITY = "quantity"
            const val DELIVERY_MODE = "delivery_mode"
            const val PAYMENT_MODE = "payment_mode"
            const val TOTAL_AMOUNT = "total_amount"
            const val PROMO_USED = "promo_used"

            const val BANNER_NAME = "banner_name"
            const val SOURCE = "source"
            const val IS_REFERRAL = "is_referral"

        }
    }

    /**
     * CommonParams sits beside Event, not inside it. EMAIL and NAME repeat the values of
     * Event.Params.EMAIL and Event.Params.NAME, so the same string can be reached by two paths.
     */
    object CommonParams {
        const val DATE_TIME = "date_time"
        /**
         * The name says LONG, but the value is "lat_lng".
         */
        const val LAT_LONG = "lat_lng"
        const val EMAIL = "email"
        const val NAME = "name"
        const val USER_ID = "user_id"
        const val PHONE_NUMBER = "phone_number"
        /**
         * This holds the short string "na" rather than a snake_case key like its neighbours.
         */
        const val DEFAULT_NAME = "na"
        const val APP_VERSION = "app_version"
        const val SESSION_ID = "session_id"
    }

    /**
     * Attributes is a third independent set. APP_VERSION and ORDER_COUNT repeat values defined
     * elsewhere, and editing one copy does not update the others.
     */
    object Attributes {
        const val APP_VERSION = "app_version"
        const val FIRST_NAME = "first_name"
        const val LAST_NAME = "last_name"
        const val LAST_ORDER_RATING = "last_order_rating"
        const val SIGNUP_COMPLETION_DATE = "signup_completion_date"
        const val LAST_PURCHASED_PRODUCT_NAMES = "last_purchased_product_names"
        const val LAST_PURCHASED_PRODUCT_IDS = "last_purchased_product_ids"
        const val LAST_LOCATION = "last_location"
        const val ORDER_COUNT = "order_count"
        const val BUSINESS_TAG_NAME = "business_tag_name"
        const val BUSINESS_TAG_ID = "business_tag_id"
        const val EXTERNAL_ID = "external_id"
        /**
         * Boolean-style keys take an is_ prefix here, as IS_OUT_OF_STOCK and IS_REFERRAL do in
         * Params.
         */
        const val IS_B2B_USER = "is_b2b_user"
        const val IS_PHONE_VERIFIED = "is_phone_verified"
        const val LAST_PRODUCT_VISITED = "last_product_visited"
        const val LAST_VR_VISITED = "last_vr_visited"
    }
}

/*
 * Names every Remote Config parameter the app reads; RemoteConfigReader looks values up by each
 * constant's key string.
 */
package com.zenravel.customer.data.repository.firebase

/**
 * The key strings must match the parameter names on the server exactly, because a changed string
 * reads a different or absent parameter.
 */
enum class ConfigKeys(val key: String) {

    PICK_UP_LOCATION("byte_pickup_locations"),

    GENERAL_APP_CONFIGS("general_app_configs"),

    PRODUCT_LABELS_CONFIG("product_labels_config"),

    B2B_CONFIGS("b2b_configs"),

    PRODUCT_VISIBILITY_CONFIGS("product_visbility_configs"),

    SPLASH_SCREEN_CONFIGS("splash_screen_configs"),

    ORDER_PAYMENT_CONFIG("order_payments_configs"),

    OTP_CONFIGS("otp_configs"),

    CHECKOUT_CONFIGS("checkout_configs"),

    APP_UPDATE_CONFIG("customer_app_update_android"),

    BULK_ORDER_CONFIGS("bulk_order"),

    PRODUCT_RATING_VISIBILITY("product_rating_visiblity"),

    CUSTOMIZED_SCHEDULING_CONFIGS("customized_scheduling_configs"),

    BYTE_PRO_CONFIGS("byte_pro_configs")
}

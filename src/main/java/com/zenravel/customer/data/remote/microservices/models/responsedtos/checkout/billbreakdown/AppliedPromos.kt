/*
 * Holds one applied promotion from a checkout bill breakdown response, decoded with
 * kotlinx.serialization by mapping each snake_case JSON key to a camelCase property. Every
 * property is nullable and has a default, so a key missing from the payload decodes to an empty
 * string, 0 or 0.0, while an explicit JSON null stays null.
 */
package com.zenravel.customer.data.remote.microservices.models.responsedtos.checkout.billbreakdown

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level serial name sets the descriptor name, not any JSON key. Only minOrderValue,
 * promoDiscount and promoValue are Double, so a fractional value such as 12.5 in any Int field
 * fails decoding. Flag-like fields are Int, so JSON true or false there also fails.
 */
@Serializable
@SerialName("AppliedPromos")
data class AppliedPromos(
    @SerialName("description")
    val description: String? = "",
    @SerialName("end_time_local")
    val endTimeLocal: String? = "",
    @SerialName("end_time_utc")
    val endTimeUtc: String? = "",
    @SerialName("is_allowed_on_first_order")
    val isAllowedOnFirstOrder: Int? = 0,
    @SerialName("is_return_user_promo")
    val isReturnUserPromo: Int? = 0,
    @SerialName("max_allowed_count")
    val maxAllowedCount: Int? = 0,
    @SerialName("max_allowed_users")
    val maxAllowedUsers: Int? = 0,
    @SerialName("max_days_since_last_order")
    val maxDaysSinceLastOrder: Int? = 0,
    @SerialName("max_discount_value")
    val maxDiscountValue: Int? = 0,
    @SerialName("max_user_amount_spent")
    val maxUserAmountSpent: Int? = 0,
    @SerialName("max_user_order_count")
    val maxUserOrderCount: Int? = 0,
    @SerialName("min_days_since_last_order")
    val minDaysSinceLastOrder: Int? = 0,
    @SerialName("min_order_value")
    val minOrderValue: Double? = 0.0,
    @SerialName("min_user_amount_spent")
    val minUserAmountSpent: Int? = 0,
    @SerialName("min_user_order_count")
    val minUserOrderCount: Int? = 0,
    @SerialName("multiple_allowed_single_user")
    val multipleAllowedSingleUser: Int? = 0,
    @SerialName("promo_code")
    val promoCode: String? = "",
    @SerialName("promo_discount")
    val promoDiscount: Double? = 0.0,
    @SerialName("promo_id")
    val promoId: Int? = 0,
    @SerialName("promo_mode")
    val promoMode: Int? = 0,
    @SerialName("promo_on")
    val promoOn: Int? = 0,
    @SerialName("promo_type")
    val promoType: Int? = 0,
    @SerialName("promo_used_count")
    val promoUsedCount: Int? = 0,
    @SerialName("promo_value")
    val promoValue: Double? = 0.0,
    @SerialName("single_user_max_count")
    val singleUserMaxCount: Int? = 0,
    @SerialName("start_time_local")
    val startTimeLocal: String? = "",
    @SerialName("start_time_utc")
    val startTimeUtc: String? = ""
)

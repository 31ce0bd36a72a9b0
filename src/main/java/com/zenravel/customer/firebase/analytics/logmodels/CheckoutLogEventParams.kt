/*
 * Turns a CheckoutLog into ordered analytics event parameters and checks for a first purchase.
 * JvmName exposes these extensions to Java as CheckoutLogKt.
 */
@file:JvmName("CheckoutLogKt")

package com.zenravel.customer.firebase.analytics.logmodels

/**
 * LinkedHashMap keeps keys in insertion order. Optional keys are left out when their source is
 * null, but list keys are always present and may hold null.
 */
fun CheckoutLog.getEventParams(): Map<String, Any?> {
    return LinkedHashMap<String, Any?>().apply {
        put("address", address)
        put("lat_lng", "${latLng.latitude},${latLng.longitude}")
        put("phone", phone)
        // Mode 1 maps to pickup; any other value, such as 0 or 2, reports delivery.
        put("delivery_mode", if (selectedPickupMode == 1) "pickup" else "delivery")
        put("vr_ids", vrIds?.distinct())
        put("vr_names", vrNames?.distinct())
        put("categories", categories?.distinct())
        put("product_ids", productIds?.distinct())
        put("product_names", productNames?.distinct())
        put("cart_size", cartSize)
        put("cart_value", cartValue)
        put("delivery_charges", deliveryCharge)
        put("total_amount", totalAmount)
        put("order_count", billBreakDowns.orderCount)
        // Only the first promo code and discount are sent, so codes [A, B] give promo_used A.
        promoCodesApplied?.firstOrNull()?.let { put("promo_used", it) }
        promoDiscounts?.firstOrNull()?.let { put("promotion_discount", it) }
        put("payment_mode", paymentMode)
        put("is_referral", isReferral)
        // referral is added only when isReferral is true, even if referralApplied has entries.
        if (isReferral) {
            referralApplied.firstOrNull()?.let { put("referral", it) }
        }
        cashback?.let {
            put("cashback_name", it.rewardName)
            put("cashback_percentage", it.savingPercentage)
            put("cashback_expiry", it.expiryDate)
        }
        orderId?.let { put("order_id", it) }
    }
}

fun CheckoutLog.isFirstPurchase(): Boolean {
    return billBreakDowns.orderCount == 0
}

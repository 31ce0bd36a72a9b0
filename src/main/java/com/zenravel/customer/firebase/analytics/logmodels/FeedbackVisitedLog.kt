/*
 * Defines a feedback-visit log and its conversion into analytics parameters. The map uses the same
 * keys and fixed delivery mode as the submitted-feedback event, but has no rating entries.
 */
package com.zenravel.customer.firebase.analytics.logmodels

import com.zenravel.customer.models.location.LocationDetails

/**
 * Unlike FeedbackSubmittedLog, deliveryCharges is an Int, and totalAmount and paymentMode cannot
 * be null.
 */
data class FeedbackVisitedLog(
    val address: String?,
    val location: LocationDetails,
    val phone: String?,
    val email: String?,
    val name: String?,
    val pickupMethod: Int?,
    val vrIds: List<Int>?,
    val vrNames: List<String>?,
    val productIds: List<Int?>?,
    val productNames: List<String?>?,
    val cartSize: Int?,
    val cartValue: Double?,
    val deliveryCharges: Int,
    val totalAmount: Double,
    val paymentMode: String
)

fun FeedbackVisitedLog.getEventParams(): Map<String, Any?> {

    return mutableMapOf<String, Any?>().apply {
        // Inside apply, the unqualified names resolve to the log's properties, because the map has
        // no members with these names.
        put("address", address)
        put("lat_lng", location)
        put("phone", phone)
        put("email", email)
        put("name", name)
        put("delivery_mode", "pickup")
        put("vr_ids", vrIds)
        put("vr_names", vrNames)
        put("product_ids", productIds)
        put("product_names", productNames)
        put("cart_size", cartSize)
        put("cart_value", cartValue)
        // Stored as an Int here, whereas the submitted event stores delivery_charges as a Double.
        put("delivery_charges", deliveryCharges)
        put("total_amount", totalAmount)
        put("payment_mode", paymentMode)
    }
}

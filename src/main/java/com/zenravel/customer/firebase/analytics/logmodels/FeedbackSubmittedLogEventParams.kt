/*
 * Turns a FeedbackSubmittedLog into an analytics map with snake_case keys. Null properties are
 * stored as null values rather than left out, and lists are passed on unchanged, without the
 * de-duplication used for clear-cart events.
 */
package com.zenravel.customer.firebase.analytics.logmodels

fun FeedbackSubmittedLog.getEventParams(): Map<String, Any?> {
    return mutableMapOf<String, Any?>().apply {
        this["address"] = this@getEventParams.address
        // lat_lng holds the LocationDetails object itself, not a formatted coordinate string.
        this["lat_lng"] = this@getEventParams.location
        this["phone"] = this@getEventParams.phone
        this["email"] = this@getEventParams.email
        this["name"] = this@getEventParams.name
        // A fixed literal, not derived from any property of the log.
        this["delivery_mode"] = "pickup"
        this["vr_ids"] = this@getEventParams.vrIds
        this["vr_names"] = this@getEventParams.vrNames
        this["product_ids"] = this@getEventParams.productIds
        this["product_names"] = this@getEventParams.productNames
        this["cart_size"] = this@getEventParams.cartSize
        this["cart_value"] = this@getEventParams.cartValue
        this["delivery_charges"] = this@getEventParams.deliveryCharges
        this["total_amount"] = this@getEventParams.totalAmount
        this["payment_mode"] = this@getEventParams.paymentMode
        // This is null when the log was built with the constructor default.
        this["product_rating"] = this@getEventParams.productRatingList
        this["food_rating"] = this@getEventParams.foodRating
        this["delivery_rating"] = this@getEventParams.deliveryRating
    }
}

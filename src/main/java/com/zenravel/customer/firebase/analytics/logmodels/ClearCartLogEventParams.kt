/*
 * Converts a ClearCartLog into an analytics map with snake_case keys. Each id and name list is cut
 * down to its distinct entries in first-seen order.
 */
package com.zenravel.customer.firebase.analytics.logmodels

fun ClearCartLog.getEventParams(): Map<String, Any?> {
    return mutableMapOf<String, Any?>().apply {
        this["source"] = source
        // A null list stays null through the safe call; for example [3, 5, 3] becomes [3, 5].
        this["vr_ids"] = this@getEventParams.vrIds?.distinct()
        this["vr_names"] = this@getEventParams.vrNames?.distinct()
        this["product_ids"] = this@getEventParams.productIds?.distinct()
        this["product_names"] = this@getEventParams.productNames?.distinct()
        this["cart_size"] = this@getEventParams.cartSize
        this["cart_value"] = this@getEventParams.cartValue
    }
}

/*
 * Wraps one selected storefront and exposes its id, name and rating as event parameters keyed by
 * string names.
 */
package com.zenravel.customer.firebase.analytics.logmodels

import com.zenravel.customer.domain.models.response.storefront.StoreFrontData

data class VRSelectedLog(
    val vrData: StoreFrontData
)

fun VRSelectedLog.getEventParams(): Map<String, Any?> {
    return mutableMapOf<String, Any?>().apply {
        put("vr_id", vrData.storefrontUserId)
        put("vr_name", vrData.storeName)
        put("vr_rating", vrData.storeRating)

    }
}

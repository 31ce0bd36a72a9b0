/*
 * Reduces a storefront list to its distinct names under one event parameter.
 */
package com.zenravel.customer.firebase.analytics.logmodels

import com.zenravel.customer.domain.models.response.storefront.StoreFrontData

data class VrtListingLog(
    val vrList: List<StoreFrontData>
)

fun VrtListingLog.getVrNamesArray(): List<String?> {
    /**
     * distinct keeps first-seen order, so repeated names, including null, appear once.
     */
    return vrList.map { it.storeName }.distinct()
}

fun VrtListingLog.getEventParams(): Map<String, Any?> {
    return mutableMapOf<String, Any?>().apply {
        put("vrs_listed", getVrNamesArray())
    }
}

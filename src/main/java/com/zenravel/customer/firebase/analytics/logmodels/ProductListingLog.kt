/*
 * Turns a storefront and its catalogue items into event parameters.
 */
package com.zenravel.customer.firebase.analytics.logmodels

import com.zenravel.customer.domain.models.response.catalogue.CatalogueItems
import com.zenravel.customer.domain.models.response.storefront.StoreFrontData

data class ProductListingLog(
    val storeFront: StoreFrontData, val productList: List<CatalogueItems>?
)

/**
 * Only the first catalogue item with a non-empty productList is used, and its product names are
 * deduplicated. A null list or no such item yields null.
 */
fun ProductListingLog.getProductNamesArray(): List<String?>? {
    return productList?.filter { it.productList?.isNotEmpty() == true }?.firstOrNull()?.productList?.map { it.name }
        ?.distinct()
}

fun ProductListingLog.getEventParams(): Map<String, Any?> {
    return mutableMapOf<String, Any?>().apply {
        put("vr_id", storeFront.storefrontUserId)
        put("vr_name", storeFront.storeName)
        put("listings", getProductNamesArray())
    }
}

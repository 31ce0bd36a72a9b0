/*
 * Combines a catalogue category with its storefront into a map of analytics event parameters.
 */
package com.zenravel.customer.firebase.analytics.logmodels

import com.zenravel.customer.domain.models.response.catalogue.CatalogueItems
import com.zenravel.customer.domain.models.response.storefront.StoreFrontData

data class CategorySelectedLog(
    val categoryData: CatalogueItems,
    val storefrontData: StoreFrontData
)

/**
 * The vr_name and vr_id keys match the other log maps but are read from the storefront, not the
 * category.
 */
fun CategorySelectedLog.getEventParams(): Map<String, Any?> = mapOf(
    "category" to categoryData.name,
    "vr_name" to storefrontData.storeName,
    "vr_id" to storefrontData.storefrontUserId
)

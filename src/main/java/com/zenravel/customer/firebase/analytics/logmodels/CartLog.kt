/*
 * Converts a product into a map of analytics event parameters naming its storefront and category.
 */
package com.zenravel.customer.firebase.analytics.logmodels

import com.zenravel.customer.domain.models.response.catalogueproducts.ProductData

data class CartLog(
    val productData: ProductData
)

fun CartLog.getEventParams(): Map<String, Any?> = mapOf(
    "vr_id" to productData.storeFrontId,
    "vr_name" to productData.storeFrontName,
    "product_id" to productData.productId,
    "product_name" to productData.name,
    "category" to productData.parentCategoryName,
    "quantity" to productData.maximumQuantity
)

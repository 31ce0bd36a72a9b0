/*
 * Flattens one product's storefront, category, identity and rating into a map of event parameters.
 */
package com.zenravel.customer.firebase.analytics.logmodels

import com.zenravel.customer.domain.models.response.catalogueproducts.ProductData

data class ProductLog(
    val productData: ProductData,
)

fun ProductLog.getEventParams(): Map<String, Any?> {
    return mutableMapOf<String, Any?>().apply {
        put("vr_id", productData.storeFrontId)
        put("vr_name", productData.storeFrontName)
        put("category", productData.parentCategoryName)
        put("product_id", productData.productId)
        put("product_name", productData.name)
        put("product_rating", productData.productRating)
        // The out-of-stock flag is a constant false and is not read from productData.
        put("is_out_of_stock", false)
    }
}

/*
 * Models one catalogue entry decoded from JSON with kotlinx.serialization, mapping snake_case keys
 * to properties and holding a mutable list of its products.
 */
package com.zenravel.customer.domain.models.response.catalogue

import com.zenravel.customer.domain.models.response.catalogueproducts.ProductData
import com.zenravel.customer.domain.models.response.catalogueproducts.ThumbList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A default applies only when its key is absent, so an explicit JSON null still gives null. The
 * has and is flags are integers, not booleans, and productList, being a var, can be reassigned
 * after decoding.
 */
@Serializable
data class CatalogueItems(
    @SerialName("catalogue_id")
    val catalogueId: Int? = 0,
    val depth: Int? = 0,
    val description: String? = "",
    @SerialName("has_children")
    val hasChildren: Int? = 0,
    @SerialName("has_products")
    val hasProducts: Int? = 0,
    @SerialName("image_url")
    val imageUrl: String? = "",
    @SerialName("is_required")
    val isRequired: Int? = 0,
    val name: String? = "",
    @SerialName("parent_category_id")
    val parentCategoryId: Int? = 0,
    @SerialName("thumb_list")
    val thumbList: ThumbList? = null,
    @SerialName("thumb_url")
    val thumbUrl: String? = "",
    var productList: List<ProductData>? = arrayListOf()
)

/*
 * A catalogue product, decoded from the backend and also built from cart lines by
 * CartLocalSourceImpl. Most properties are nullable with null defaults, so partial JSON decodes.
 * Price defaults to 0.0 and isFavourite to false instead, and with coerceInputValues a JSON null
 * for either falls back to that default. The storefront fields and isFavourite are var, so they
 * can be set after decoding.
 */
package com.zenravel.customer.domain.models.response.catalogueproducts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * As a data class, its equality and copy cover every property, including the mutable storefront
 * and favourite fields.
 */
@Serializable
data class ProductData(
    @SerialName("product_id")
    val productId: Int? = null,
    @SerialName("name")
    val name: String? = null,
    @SerialName("description")
    val description: String? = null,
    @SerialName("price")
    val price: Double = 0.0,
    @SerialName("image_url")
    val imageUrl: String? = null,
    @SerialName("thumb_url")
    val thumbUrl: String? = null,
    @SerialName("parent_category_name")
    val parentCategoryName: String? = null,
    @SerialName("maximum_quantity")
    val maximumQuantity: Int? = null,
    @SerialName("product_rating")
    val productRating: Double? = null,
    @SerialName("product_rating_count")
    val productRatingCount: Int? = null,
    @SerialName("search_tag_names")
    val searchTagNames: List<String>? = null,
    @SerialName("customization")
    val customization: List<Customization?>? = null,
    @SerialName("style")
    val style: ProductStyle? = null,
    @SerialName("attribute")
    val attribute: ProductAttribute? = null,
    @SerialName("percentage")
    val percentage: Int? = null,
    @SerialName("cart_count")
    val cartCount: Int? = null,
    @SerialName("storefront_id")
    var storeFrontId: Int? = null,
    @SerialName("storefront_name")
    var storeFrontName: String? = null,
    @SerialName("storefront_banner_image")
    var storeFrontBannerImage: String? = null,
    @SerialName("is_favourite")
    var isFavourite: Boolean = false
)

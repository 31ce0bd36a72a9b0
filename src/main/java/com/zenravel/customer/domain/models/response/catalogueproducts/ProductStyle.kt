/*
 * Serializable models for how a catalogue product is presented: ProductStyle nests a PrepTime, an
 * optional Spicy block and optional ProductTag entries, while ProductAttribute holds only a halal
 * flag.
 */
package com.zenravel.customer.domain.models.response.catalogueproducts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a style object missing any key still decodes, and prepTime falls
 * back to a zeroed PrepTime instead of null.
 */
@Serializable
data class ProductStyle(
    @SerialName("display_preparation_time")
    val displayPreparationTime: Boolean = false,
    @SerialName("prep_time")
    val prepTime: PrepTime = PrepTime(),
    @SerialName("new_price")
    val newPrice: String? = null,
    @SerialName("old_price_text")
    val oldPriceText: String? = null,
    @SerialName("spicy")
    val spicy: Spicy? = null,
    @SerialName("tags")
    val tags: List<ProductTag>? = null
)

@Serializable
data class PrepTime(
    val value: Int = 0,
    val unit: String = ""
)

@Serializable
data class Spicy(
    @SerialName("display_indicator")
    val displayIndicator: Boolean = false,
    val level: Int = 0,
    val label: String = ""
)

@Serializable
data class ProductTag(
    val tag: String? = null,
    val color: String? = null
)

@Serializable
data class ProductAttribute(
    @SerialName("is_halal")
    val isHalal: Boolean = false
)

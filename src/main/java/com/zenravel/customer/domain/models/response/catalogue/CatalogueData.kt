/*
 * Describes a catalogue payload of integer flags, a maximum depth and the item list read from the
 * "result" key.
 */
package com.zenravel.customer.domain.models.response.catalogue

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys missing from the input fall back to 0 or an empty list, while explicit JSON nulls stay
 * null.
 */
@Serializable
data class CatalogueData(

    @SerialName("has_children")
    val hasChildren: Int? = 0,
    @SerialName("has_image")
    val hasImage: Int? = 0,
    @SerialName("has_products")
    val hasProducts: Int? = 0,
    @SerialName("max_depth")
    val maxDepth: Int? = 0,
    @SerialName("result")
    var catalogueItems: List<CatalogueItems>? = mutableListOf(),

    )

/*
 * Holds one product's name, name_json, id and rating decoded from JSON, with SerialName mapping
 * snake_case keys to camelCase properties.
 */
package com.zenravel.customer.domain.models.response.orders.past.orderdetails

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field is nullable and defaults to null, so absent keys decode to null instead of throwing.
 */
@Serializable
data class ProductsRatingData(
    val name : String? = null,
    @SerialName("name_json")
    val nameJson : String? = null,
    @SerialName("product_id")
    val productId : Int? = null,
    val rating : Int? = null
)

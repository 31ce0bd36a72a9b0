/*
 * Summary of one favourite storefront decoded from snake_case JSON keys. Each field is nullable
 * and null by default, so absent keys still decode, and the class implements the Dto type from the
 * remote mappers package.
 */
package com.zenravel.customer.domain.models.response.favouritesstorefront

import com.zenravel.customer.data.remote.base.mappers.Dto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * available is an Int, so a JSON true or false in that key fails decoding.
 */
@Serializable
data class FavouriteStoreFrontDTO(
    @SerialName("agg_rating")
    val aggRating: Double? = null,
    @SerialName("agg_reviews")
    val aggReviews: Int? = null,
    @SerialName("available")
    val available: Int? = null,
    @SerialName("logo")
    val logo: String? = null,
    @SerialName("merchant_delivery_time")
    val merchantDeliveryTime: Int? = null,
    @SerialName("order_preparation_time")
    val orderPreparationTime: Int? = null,
    @SerialName("store_name")
    val storeName: String? = null
) : Dto

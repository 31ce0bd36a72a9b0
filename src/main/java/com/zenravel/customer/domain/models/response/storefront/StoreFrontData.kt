/*
 * One storefront as listed by the server, with every field nullable and null by default so partial
 * objects still decode. Flags such as available, is_open, is_favourite and is_sponsored are Ints
 * rather than Booleans. Latitude, longitude and distance_in_km are strings, so callers convert
 * them before comparing or calculating.
 */
package com.zenravel.customer.domain.models.response.storefront

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StoreFrontData(
    @SerialName("storefront_user_id")
    val storefrontUserId: Int? = null,
    @SerialName("store_name")
    val storeName: String? = null,
    @SerialName("logo")
    val logo: String? = null,
    @SerialName("image_path")
    val imagePath: String? = null,
    @SerialName("address")
    val address: String? = null,
    @SerialName("latitude")
    val latitude: String? = null,
    @SerialName("longitude")
    val longitude: String? = null,
    @SerialName("available")
    val available: Int? = null,
    @SerialName("is_open")
    val isOpen: Int? = null,
    @SerialName("business_type")
    val businessType: Int? = null,
    @SerialName("delivery_method")
    val deliveryMethod: Int? = null,
    @SerialName("self_pickup_booking")
    val selfPickupBooking: Int? = null,
    @SerialName("product_category_name")
    val productCategoryName: String? = null,
    @SerialName("distance_in_km")
    val distanceInKm: String? = null,
    @SerialName("is_favourite")
    val isFavourite: Int? = null,
    @SerialName("is_sponsored")
    val isSponsored: Int? = null,
    @SerialName("marketplace_user_id")
    val marketPlaceUserId: Int? = null,
    @SerialName("merchant_minimum_order")
    val merchantMinimumOrder: Int? = null,
    @SerialName("minimum_self_pickup_amount")
    val minimumSelfPickupAmount: Int? = null,
    @SerialName("payment_method")
    val paymentMethod: Int? = null,
    @SerialName("tags")
    val tags: List<Tag?>? = null,
    @SerialName("timezone")
    val timezone: Int? = null,
    @SerialName("utc_offset")
    val utcOffset: Int? = null,
    @SerialName("agg_rating")
    val aggRating: Double? = null,
    @SerialName("store_rating")
    val storeRating: Double? = null,
    @SerialName("delivery_charge")
    val deliveryCharge: Double? = null,
    @SerialName("region_name")
    val regionName: String? = null,
    @SerialName("merchant_delivery_time")
    val merchantDeliveryTime: Int? = null,
    @SerialName("order_preparation_time")
    val orderPreparationTime: Int? = null
)

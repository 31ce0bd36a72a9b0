/*
 * Holds the parameters of a storefronts request as one serializable data class, mapping each
 * mutable, nullable Kotlin property to a snake_case key through its SerialName. Callers build or
 * change the object field by field, and kotlinx.serialization turns it into or reads it from the
 * wire form.
 */
package com.zenravel.customer.domain.models.request.storefronts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wire keys come from SerialName, so Kotlin properties can be renamed freely, but changing a key
 * string changes the payload. Under the default Json settings, a field still equal to its default
 * (0, 0.0 or null) is left out when encoding. A key missing when decoding takes that default.
 */
@Serializable
data class StoreFrontsRequest(
    @SerialName("home_screen")
    var homeScreen: Int? = 0,
    @SerialName("app_type")
    var appType: String? = null,
    @SerialName("app_version")
    var appVersion: String? = null,
    @SerialName("dual_user_key")
    var dualUserKey: Int? = null,
    @SerialName("reference_id")
    var referenceId: String? = null,
    @SerialName("marketplace_reference_id")
    var marketplaceReferenceId: String? = null,
    @SerialName("app_access_token")
    var appAccessToken: String? = null,
    @SerialName("marketplace_user_id")
    var marketPlaceUserId: Int? = null,
    @SerialName("latitude")
    var latitude: Double? = 0.0,
    @SerialName("longitude")
    var longitude: Double? = 0.0,
    @SerialName("form_id")
    var formId: Int? = 0,
    @SerialName("language")
    var language: String? = null,
    @SerialName("skip")
    var skip: Int? = 0,
    @SerialName("yelo_app_type")
    var yeloAppType: Int? = null,
    @SerialName("access_token")
    var accessToken: String? = null,
    @SerialName("city_name")
    var cityName: String? = null,
    @SerialName("device_token")
    var deviceToken: String? = null,
    @SerialName("vendor_id")
    var vendorId: Int? = null,
    @SerialName("city_id")
    var cityId: Int? = null,
    @SerialName("limit")
    var limit: Int? = null,
    @SerialName("is_demo_app")
    var isDemoApp: Int? = 0,
    @SerialName("self_pickup")
    var selfPickup: Int? = null,
    @SerialName("home_delivery")
    var homeDelivery: Int? = null,
    @SerialName("search_text")
    var searchText: String? = null,
)

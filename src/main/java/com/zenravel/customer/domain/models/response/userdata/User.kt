/*
 * Models a user payload decoded with kotlinx.serialization, mapping snake_case JSON keys onto
 * properties, while formSettings and referral are read under their own names.
 */
package com.zenravel.customer.domain.models.response.userdata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key decodes as null, except nlevelEnabled, which
 * falls back to 0.
 */
@Serializable
data class User(
    @SerialName("access_token")
    val accessToken: String? = null,
    @SerialName("add_card_link")
    val addCardLink: String? = null,
    @SerialName("app_access_token")
    val appAccessToken: String? = null,
    @SerialName("business_model_type")
    val businessModelType: String? = null,
    val formSettings: List<FormSetting>? = null,
    @SerialName("marketplace_reference_id")
    val marketplaceReferenceId: String? = null,
    @SerialName("nlevel_enabled")
    val nlevelEnabled: Int? = 0,
    val referral: Referral? = null,
    @SerialName("store_name")
    val storeName: String? = null,
    @SerialName("vendor_details")
    val vendorDetails: VendorDetails? = null
)

/*
 * Holds one banner record decoded from JSON through kotlinx.serialization, with each snake_case
 * key mapped to a camelCase property by its SerialName. Flags such as is_active and is_deleted
 * stay as integers, not booleans, so callers must compare the numbers themselves.
 */
package com.zenravel.customer.domain.models.response.banner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a JSON object missing any key still decodes. An explicit JSON
 * null still yields null, so readers must handle both cases.
 */
@Serializable
data class BannerData(
    @SerialName("external_link")
    val externalLink: String? = "",
    @SerialName("has_product_mapping")
    val hasProductMapping: Int? = 0,
    @SerialName("id")
    val id: Int? = 0,
    @SerialName("image")
    val image: String? = "",
    @SerialName("is_active")
    val isActive: Int? = 0,
    @SerialName("is_deleted")
    val isDeleted: Int? = 0,
    @SerialName("marketplace_user_id")
    val marketplaceUserId: Int? = 0,
    @SerialName("merchant_id")
    val merchantId: Int? = 0,
    @SerialName("mobile_image")
    val mobileImage: String? = "",
    @SerialName("name")
    val name: String? = "",
    @SerialName("product_ids")
    val productIds: List<String?>? = listOf(),
    @SerialName("serving_restriction")
    val servingRestriction: Int? = 0,
    @SerialName("store_name")
    val storeName: String? = "",
    @SerialName("storepage_slug")
    val storepageSlug: String? = "",
    @SerialName("text")
    val text: String? = "",
    @SerialName("user_type")
    val userType: Int? = 0
)

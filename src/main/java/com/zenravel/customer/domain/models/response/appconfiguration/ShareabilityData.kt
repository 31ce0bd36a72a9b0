/*
 * Holds one shareability record decoded by kotlinx.serialization, mapping each snake_case JSON key
 * to a camelCase property.
 */
package com.zenravel.customer.domain.models.response.appconfiguration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so a key missing from the JSON decodes as null
 * instead of failing. The shareability types, values and status stay raw integers, and both
 * datetimes stay unparsed strings.
 */
@Serializable
data class ShareabilityData(
    @SerialName("creation_datetime")
    val creationDatetime: String? = null,
    @SerialName("id")
    val id: Int? = null,
    @SerialName("merchant_description")
    val merchantDescription: String? = null,
    @SerialName("platform_description")
    val platformDescription: String? = null,
    @SerialName("product_description")
    val productDescription: String? = null,
    @SerialName("receiver_shareability_type")
    val receiverShareabilityType: Int? = null,
    @SerialName("receiver_shareability_value")
    val receiverShareabilityValue: Int? = null,
    @SerialName("sender_shareability_type")
    val senderShareabilityType: Int? = null,
    @SerialName("sender_shareability_value")
    val senderShareabilityValue: Int? = null,
    @SerialName("status")
    val status: Int? = null,
    @SerialName("updation_datetime")
    val updationDatetime: String? = null,
    @SerialName("user_id")
    val userId: Int? = null
)

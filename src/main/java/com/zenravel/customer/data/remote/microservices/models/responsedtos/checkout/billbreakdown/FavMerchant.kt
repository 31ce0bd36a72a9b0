/*
 * Describes a merchant record decoded from JSON with kotlinx.serialization, mapping snake_case
 * keys to these properties.
 */
package com.zenravel.customer.data.remote.microservices.models.responsedtos.checkout.billbreakdown

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so a missing key decodes as null instead of failing.
 */
@Serializable
data class FavMerchant(
    @SerialName("display_name")
    val displayName: String? = null,
    @SerialName("order_count")
    val orderCount: Int? = null,
    @SerialName("store_name")
    val storeName: String? = null
)

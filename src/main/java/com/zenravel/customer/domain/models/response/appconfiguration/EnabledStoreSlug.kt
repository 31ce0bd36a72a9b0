/*
 * Serializable model pairing a nullable store page slug and user id.
 */
package com.zenravel.customer.domain.models.response.appconfiguration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EnabledStoreSlug(
    @SerialName("storepage_slug")
    val storepageSlug: String? = null,
    @SerialName("user_id")
    val userId: Int? = null
)

/*
 * A storefront tag reference holding only a nullable numeric tag_id.
 */
package com.zenravel.customer.domain.models.response.storefront

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Tag(
    @SerialName("tag_id")
    val tagId: Int? = null
)

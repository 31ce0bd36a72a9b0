/*
 * Maps a banner thumbnail's two sized image keys to nullable strings.
 */
package com.zenravel.customer.domain.models.response.storefront

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key decodes to an empty string, but an explicit JSON null stays null.
 */
@Serializable
data class BannerThumbList(
    @SerialName("400x400")
    val smallImage: String? = "",
    @SerialName("800x400")
    val largeImage: String? = ""
)

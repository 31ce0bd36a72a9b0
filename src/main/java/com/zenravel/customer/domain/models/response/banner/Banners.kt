/*
 * Models a banner list API response whose JSON keys "count" and "result" decode into a
 * BaseApiResponse subtype.
 */
package com.zenravel.customer.domain.models.response.banner

import com.zenravel.customer.data.remote.base.models.BaseApiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When a key is absent, its default applies: 0 for count and an empty list for banners.
 */
@Serializable
data class Banners(
    @SerialName("count")
    val count: Int? = 0,
    @SerialName("result")
    val bannerData: List<BannerData>? = emptyList()
) : BaseApiResponse()

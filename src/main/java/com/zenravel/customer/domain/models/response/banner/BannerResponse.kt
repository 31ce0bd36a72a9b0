/*
 * Extends BaseApiResponse; data defaults to a new Banners() when missing from input, though an
 * explicit null is still allowed.
 */
package com.zenravel.customer.domain.models.response.banner

import com.zenravel.customer.data.remote.base.models.BaseApiResponse
import kotlinx.serialization.Serializable

@Serializable
data class BannerResponse(
    val data: Banners? = Banners(),
) : BaseApiResponse()

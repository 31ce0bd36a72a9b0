/*
 * Serializable API response that extends BaseApiResponse with a list of storefront entries.
 */
package com.zenravel.customer.domain.models.response.storefront

import com.zenravel.customer.data.remote.base.models.BaseApiResponse
import kotlinx.serialization.Serializable

/**
 * A missing data key decodes as an empty list.
 */
@Serializable
data class CityStoreFrontResponse(
    val data:List<StoreFrontData> = arrayListOf()
) :BaseApiResponse()

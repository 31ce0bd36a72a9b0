/*
 * Serializable response model that extends BaseApiResponse with an optional Data payload.
 */
package com.zenravel.customer.domain.models.response.location.add

import com.zenravel.customer.data.remote.base.models.BaseApiResponse
import kotlinx.serialization.Serializable

@Serializable
data class AddLocationResponse(
    val data: Data? = Data(),
) : BaseApiResponse()

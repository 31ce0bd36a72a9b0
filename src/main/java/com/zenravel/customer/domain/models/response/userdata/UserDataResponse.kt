/*
 * Decodes an API response whose "data" object becomes user, left null when the key is absent,
 * alongside the BaseApiResponse fields.
 */
package com.zenravel.customer.domain.models.response.userdata

import com.zenravel.customer.data.remote.base.models.BaseApiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserDataResponse(
    @SerialName("data")
    val user: User? = null
) : BaseApiResponse()

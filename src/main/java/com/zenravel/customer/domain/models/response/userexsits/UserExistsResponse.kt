/*
 * Decodes an API response whose data is always an EmptyData instance, built by default when the
 * key is absent.
 */
package com.zenravel.customer.domain.models.response.userexsits

import com.zenravel.customer.data.remote.base.models.BaseApiResponse
import com.zenravel.customer.domain.models.response.EmptyData
import kotlinx.serialization.Serializable

@Serializable
data class UserExistsResponse(
    val data: EmptyData = EmptyData()
) : BaseApiResponse()

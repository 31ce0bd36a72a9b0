/*
 * Reply to a location edit: the BaseApiResponse fields plus a data payload that reuses the
 * add-location Data model.
 */
package com.zenravel.customer.domain.models.response.location.edit

import com.zenravel.customer.data.remote.base.models.BaseApiResponse
import com.zenravel.customer.domain.models.response.location.add.Data
import kotlinx.serialization.Serializable

@Serializable
data class EditLocationResponse(
    val data: Data? = null
) : BaseApiResponse()

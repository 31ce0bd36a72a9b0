/*
 * Serializable BaseRequest subtype carrying one Double field, fav_id.
 */
package com.zenravel.customer.domain.models.request.locations

import com.zenravel.customer.domain.models.request.BaseRequest
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization encodes the property under the key name fav_id.
 */
@Serializable
data class DeleteLocationRequest(
    val fav_id: Double
): BaseRequest()

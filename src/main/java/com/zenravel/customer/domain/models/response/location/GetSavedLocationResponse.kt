/*
 * Serializable API response that holds saved-location data; if the data key is missing, decoding
 * falls back to an empty FavLocationData().
 */
package com.zenravel.customer.domain.models.response.location

import com.zenravel.customer.data.remote.base.models.BaseApiResponse
import kotlinx.serialization.Serializable

@Serializable
data class GetSavedLocationResponse(
    val data: FavLocationData = FavLocationData(),
) : BaseApiResponse() {
    /**
     * The empty companion object lets extension functions be declared on this type's companion.
     */
    companion object;
}

/*
 * Deserializes the access_token JSON field into a nullable accessToken, which stays null when the
 * payload omits it.
 */
package com.zenravel.customer.domain.models.response.verifyotp

import com.zenravel.customer.data.remote.base.models.BaseApiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VerifyOtpData(
    @SerialName("access_token")
    val accessToken : String? = null,
) : BaseApiResponse()

/*
 * Decodes the data key into a VerifyOtpData, using an empty instance when the key is absent; an
 * explicit JSON null stays null.
 */
package com.zenravel.customer.domain.models.response.verifyotp

import com.zenravel.customer.data.remote.base.models.BaseApiResponse
import kotlinx.serialization.Serializable

@Serializable
class VerifyOtpResponse(
    val data : VerifyOtpData? = VerifyOtpData()
) : BaseApiResponse()

/*
 * Carries an optional latitude and longitude as a serializable request extending BaseRequest.
 */
package com.zenravel.customer.domain.models.request.banner

import com.zenravel.customer.domain.models.request.BaseRequest
import kotlinx.serialization.Serializable

/**
 * Each coordinate defaults to 0.0 when omitted, but callers may pass null.
 */
@Serializable
class BannersRequest(
    val latitude: Double? = 0.0,
    val longitude: Double? = 0.0
) : BaseRequest()

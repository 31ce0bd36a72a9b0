/*
 * Request payload holding one nullable otp string, serialized with kotlinx.serialization.
 */
package com.zenravel.customer.domain.models.request.verifyotp

import com.zenravel.customer.domain.models.request.BaseRequest
import kotlinx.serialization.Serializable

/**
 * otp defaults to null, so the request can be built with no arguments.
 */
@Serializable
data class VeritySignupVerifyOtpRequest(
    val otp: String? = null
) : BaseRequest()

/*
 * Holds a phone number, an OTP and a login_vendor_via_otp integer, which kotlinx.serialization
 * writes under the JSON keys given by @SerialName; it extends BaseRequest.
 */
package com.zenravel.customer.domain.models.request.verifyotp

import com.zenravel.customer.domain.models.request.BaseRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class VerityLoginOtpRequest(
    @SerialName("phone")
    val phone: String,
    @SerialName("otp")
    val otp: String,
    @SerialName("login_vendor_via_otp")
    val loginVendorViaOtp: Int
):BaseRequest()

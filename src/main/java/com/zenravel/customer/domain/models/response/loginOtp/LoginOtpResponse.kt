/*
 * Reply to an OTP login request, carrying only the fields of BaseApiResponse.
 */
package com.zenravel.customer.domain.models.response.loginOtp

import com.zenravel.customer.data.remote.base.models.BaseApiResponse
import kotlinx.serialization.Serializable

@Serializable
class LoginOtpResponse : BaseApiResponse()

/*
 * A serializable request that extends BaseRequest and carries one nullable phone number.
 */
package com.zenravel.customer.domain.models.request.loginotp

import com.zenravel.customer.domain.models.request.BaseRequest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * phoneNo is serialized under the name "phone".
 */
@Serializable
class LoginOtpParams(@SerialName("phone") val phoneNo:String?) : BaseRequest() {
}

/*
 * Request body holding a nullable phone number, serialized under the key phone_no and inheriting
 * BaseRequest.
 */
package com.zenravel.customer.domain.models.request.userexsits

import com.zenravel.customer.domain.models.request.BaseRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UserExistsParams(@SerialName("phone_no") val phoneNo: String?) :
    BaseRequest()

/*
 * Profile update body with first and last name, email and phone number, all required and sent
 * under snake_case keys, plus the fields BaseRequest adds.
 */
package com.zenravel.customer.domain.models.request.updateprofile

import com.zenravel.customer.domain.models.request.BaseRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateProfileRequest(
    @SerialName("first_name")
    val firstName: String,
    @SerialName("last_name")
    val lastName: String,
    @SerialName("email")
    val email: String,
    @SerialName("phone_no")
    val phoneNo: String
) : BaseRequest()

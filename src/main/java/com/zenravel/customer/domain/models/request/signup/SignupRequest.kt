/*
 * Signup payload of optional phone, coordinates, names and email, encoded with
 * kotlinx.serialization.
 */
package com.zenravel.customer.domain.models.request.signup

import com.zenravel.customer.domain.models.request.BaseRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is a nullable var defaulting to null, so it can be set after construction; encoded
 * keys come from SerialName, e.g. latitude becomes lat.
 */
@Serializable
class SignupRequest(
    @SerialName("phone_no")
    var phoneNo: String? = null,
    @SerialName("lng")
    var longitude: Double? = null,
    @SerialName("lat")
    var latitude: Double? = null,
    @SerialName("first_name")
    var firstName: String? = null,
    @SerialName("last_name")
    var lasName: String? = null,
    @SerialName("email")
    var email: String? = null
) : BaseRequest()

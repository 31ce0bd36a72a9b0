/*
 * Builds analytics event parameters from a user's details, joining first and last name with a
 * single space.
 */
package com.zenravel.customer.firebase.analytics.logmodels

import com.zenravel.customer.domain.models.response.userdata.VendorDetails

data class AuthLog(
    val userInfo: VendorDetails
)

fun AuthLog.getEventParams(): Map<String, Any?> = mapOf(
    "user_id" to userInfo.vendorId,
    "phone" to userInfo.phoneNo,
    "name" to userInfo.firstName + " " + userInfo.lastName,
    "email" to userInfo.email.toString()
)

/*
 * Holds a saved location's address, coordinates, contact details and integer type as a
 * serializable request extending BaseRequest.
 */
package com.zenravel.customer.domain.models.request.locations

import com.zenravel.customer.domain.models.request.BaseRequest
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization uses these property names as keys, so renaming phone_no or loc_type
 * changes the encoded field names.
 */
@Serializable
data class SaveLocationRequest(
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val name: String,
    val landmark: String,
    val house: String,
    val phone_no: String,
    val email: String,
    val loc_type:Int
): BaseRequest()

/*
 * The delivery agent on an order's details: name parts, image and rating. fleetRating is an Int,
 * so a fractional rating fails decoding.
 */
package com.zenravel.customer.domain.models.response.orders.past.orderdetails

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AgentInfo(
    @SerialName("first_name")
    val firstName: String? = null,
    @SerialName("last_name")
    val lastName: String? = null,
    @SerialName("fleet_image")
    val fleetImage: String? = null,
    @SerialName("fleet_rating")
    val fleetRating: Int? = null
)

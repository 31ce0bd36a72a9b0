/*
 * The rider on an upcoming order: name, phone, image and tracking link as nullable strings. It is
 * embedded in UpcomingOrderData and also returned alone by UpcomingRiderDetailsResponse.
 */
package com.zenravel.customer.domain.models.response.orders.past.upcomingriderdetails

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RiderDetails(
    @SerialName("fleet_name")
    val fleetName: String? = null,
    @SerialName("fleet_phone")
    val fleetPhone: String? = null,
    @SerialName("fleet_image")
    val fleetImage: String? = null,
    @SerialName("tracking_link")
    val trackingLink: String? = null
)

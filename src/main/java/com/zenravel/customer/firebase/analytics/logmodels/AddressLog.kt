/*
 * Turns an optional location into a map of analytics event parameters.
 */
package com.zenravel.customer.firebase.analytics.logmodels

import com.zenravel.customer.models.location.LocationDetails

data class AddressLog(
    val locationDetails: LocationDetails?
)

fun AddressLog.getEventParams(): Map<String, Any?> = mapOf(
    "label" to locationDetails?.label,
    "address" to locationDetails?.address,
    "lat_lng" to "${locationDetails?.latitude}," + "${locationDetails?.longitude}"
)

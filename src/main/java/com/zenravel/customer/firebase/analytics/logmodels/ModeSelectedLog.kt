/*
 * Wraps a chosen location and flattens it into string-keyed event parameters.
 */
package com.zenravel.customer.firebase.analytics.logmodels

import com.zenravel.customer.models.location.LocationDetails

data class ModeSelectedLog(
    val latLng: LocationDetails
)

fun ModeSelectedLog.getEventParams(): Map<String, Any?> {
    return mutableMapOf<String, Any?>().apply {
        put("address", latLng.address)
        put("label", latLng.label)
        // Latitude and longitude are joined by one space into a single string value.
        put("lat_lng", "${latLng.latitude} ${latLng.longitude}")
    }
}

/*
 * Models a saved address decoded from JSON, deriving a display label and geofence membership from
 * it; missing keys fall back to empty strings, zeros, empty lists or null.
 */
package com.zenravel.customer.domain.models.response.location

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Numeric codes such as locType are Doubles, so readers convert them before comparing.
 */
@Serializable
data class SavedLocation(
    val address: String = "",
    @SerialName("current_datetime")
    val currentDatetime: String = "",
    @SerialName("default_location")
    val defaultLocation: Double = 0.0,
    val email: String = "",
    @SerialName("fav_id")
    val favId: Double = 0.0,
    @SerialName("geofence_name")
    val geofenceName: List<String> = emptyList(),
    val house: String? = null,
    val landmark: String? = null,
    val latitude: String = "",
    val locType: Double = 0.0,
    val longitude: String = "",
    val name: String = "",
    @SerialName("phone_no")
    val phoneNo: String = "",
    @SerialName("postal_code")
    val postalCode: String = "",
    val status: Double = 0.0,
    @SerialName("vendor_id")
    val vendorId: Double = 0.0,
    val isGeofenceChanged: Boolean = false
)

/**
 * toInt truncates, so a locType of 2.9 compares as 2.
 */
val SavedLocation.label: String
    get() = when (locType.toInt()) {
        // Any other type uses name, and a blank name falls back to the OTHER label.
        LocationType.HOME.value -> LocationType.HOME.label
        LocationType.WORK.value -> LocationType.WORK.label
        else -> name.ifBlank { LocationType.OTHER.label }
    }

/**
 * Exact, case-sensitive match; an empty geofenceName list always gives false.
 */
fun getIsLocationUnderSelectedRestaurantGeofence(addressLocation: SavedLocation, selectedRegion: String): Boolean =
    addressLocation.geofenceName.contains(selectedRegion)

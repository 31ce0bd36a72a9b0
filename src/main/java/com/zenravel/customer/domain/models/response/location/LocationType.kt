/*
 * Lists saved-location kinds, each pairing a display label with a distinct integer value.
 */
package com.zenravel.customer.domain.models.response.location

enum class LocationType(val label: String, val value: Int) {
    HOME("Home", 0),
    WORK("Work", 1),
    OTHER("Other", 2),
    CURRENT("Current Location", 3)
}

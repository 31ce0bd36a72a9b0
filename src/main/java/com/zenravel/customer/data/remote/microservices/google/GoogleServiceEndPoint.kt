/*
 * Builds the Places API paths from one shared prefix and keeps the host apart from the paths.
 */
package com.zenravel.customer.data.remote.microservices.google

object GoogleServiceEndPoint {

    private const val GOOGLE_AUTOCOMPLETE = "/place/autocomplete/json"
    private const val GOOGLE_PLACE_DETAILS = "/place/details/json"
    private const val API = "/maps/api"

    const val BASE_URL = "maps.googleapis.com"
    /**
     * Joined at compile time, so this is "/maps/api" followed by "/place/details/json".
     */
    const val GOOGLE_PLACE_DETAILS_API = "$API$GOOGLE_PLACE_DETAILS"
    const val GOOGLE_AUTOCOMPLETE_API = "$API$GOOGLE_AUTOCOMPLETE"
}

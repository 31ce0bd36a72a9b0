/*
 * Holds the map and Google settings from the app configuration response, which
 * kotlinx.serialization decodes from snake_case JSON keys.
 */
package com.zenravel.customer.domain.models.response.appconfiguration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key missing from the JSON decodes as null rather than
 * failing; the two type fields stay raw integers.
 */
@Serializable
data class MapObject(
    @SerialName("android_google_api_key")
    val androidGoogleApiKey: String? = null,
    @SerialName("dashboard_google_api_key")
    val dashboardGoogleApiKey: String? = null,
    @SerialName("google_client_id")
    val googleClientId: String? = null,
    @SerialName("google_signature_id")
    val googleSignatureId: String? = null,
    @SerialName("ios_google_api_key")
    val iosGoogleApiKey: String? = null,
    @SerialName("map_plan_type")
    val mapPlanType: Int? = null,
    @SerialName("map_type")
    val mapType: Int? = null,
    @SerialName("webapp_google_api_key")
    val webappGoogleApiKey: String? = null
)

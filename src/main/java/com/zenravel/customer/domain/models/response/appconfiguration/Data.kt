/*
 * App configuration payload holding an optional map_object, which is null when the key is absent.
 */
package com.zenravel.customer.domain.models.response.appconfiguration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Data(
    @SerialName("map_object")
    val mapObject: MapObject? = null
)

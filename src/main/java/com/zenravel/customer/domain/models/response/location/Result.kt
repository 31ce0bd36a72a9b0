/*
 * Nested geometry of a place result: an optional location and an optional viewport of northeast
 * and southwest corners, with each level null when missing.
 */
package com.zenravel.customer.domain.models.response.location

import kotlinx.serialization.Serializable

@Serializable
data class Result(
    val geometry: Geometry? = null
)

@Serializable
data class Geometry(
    val location: Location? = null,
    val viewport: Viewport? = null
)

@Serializable
data class Viewport(
    val northeast: Northeast? = null,
    val southwest: Southwest? = null
)

/*
 * Day-wise visibility settings. enabled is nullable yet defaults to false, and labels defaults to
 * an empty list.
 */
package com.zenravel.customer.firebase.models.productvisibilityconfigs

import kotlinx.serialization.Serializable

@Serializable
data class ProductVisibilityConfigs(
    val day_wise_visbility: DayWiseVisbility = DayWiseVisbility()
)

@Serializable
data class DayWiseVisbility(
    val enabled: Boolean? = false,
    val labels: List<String> = emptyList()
)

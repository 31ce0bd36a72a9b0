package com.zenravel.customer.firebase.generalappconfigs

import kotlinx.serialization.Serializable

/** Remote config `general_app_configs`: the texts and links Home shows (HomeViewModel). */
@Serializable
data class GeneralAppConfigs(
    val operational_timings_text: String = "",
    val geofence_image_url: String = "",
    val refer_a_business_url: String = ""
)

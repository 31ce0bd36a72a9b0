/*
 * Serializable tag with a nullable name and tag_id; any field missing from the input takes its
 * default.
 */
package com.zenravel.customer.firebase.models.b2bconfigs

import kotlinx.serialization.Serializable

@Serializable
data class PickupEnabledB2bTag(
    val name: String? = "",
    val tag_id: Int? = 0
)

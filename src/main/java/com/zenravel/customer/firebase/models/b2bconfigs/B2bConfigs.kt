/*
 * B2B tag settings and a threshold. Only daywise_menu_disabled_b2b_tags is nullable, so an
 * explicit JSON null decodes in that key alone.
 */
package com.zenravel.customer.firebase.models.b2bconfigs

import kotlinx.serialization.Serializable

@Serializable
data class B2bConfigs(
    val pickup_enabled_b2b_tags: List<PickupEnabledB2bTag> = emptyList(),
    val daywise_menu_disabled_b2b_tags: List<Int>? = emptyList(),
    val orders_remaining_visible_under_threshold: Int = 0
)

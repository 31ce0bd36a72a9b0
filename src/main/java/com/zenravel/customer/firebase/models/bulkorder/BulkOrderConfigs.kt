/*
 * Serializable settings where enabled may be null but bulk_order_url may not; missing keys take
 * their defaults.
 */
package com.zenravel.customer.firebase.models.bulkorder

import kotlinx.serialization.Serializable

@Serializable
data class BulkOrderConfigs(
    val enabled: Boolean? = false,
    val bulk_order_url: String = ""
)

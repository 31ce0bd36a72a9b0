/*
 * Checkout settings with a free-delivery label that is disabled, with strikethrough price 0,
 * unless configured otherwise.
 */
package com.zenravel.customer.firebase.models.checkoutconfigs

import kotlinx.serialization.Serializable

@Serializable
data class CheckoutConfigs(
    val free_delivery_label: FreeDeliveryLabel = FreeDeliveryLabel()
)

@Serializable
data class FreeDeliveryLabel(
    val is_enabled: Boolean = false,
    val strikethrough_price: Int = 0
)

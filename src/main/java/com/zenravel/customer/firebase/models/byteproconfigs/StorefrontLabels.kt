/*
 * Cashback and delivery label settings, each a default-constructed instance when absent.
 */
package com.zenravel.customer.firebase.models.byteproconfigs

import kotlinx.serialization.Serializable

@Serializable
data class StorefrontLabels(
    val cashback_label: CashbackLabel = CashbackLabel(),
    val delivery_label: DeliveryLabel = DeliveryLabel()
)

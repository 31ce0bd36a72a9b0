/*
 * One camelCase flag, isCartNumberVisible, false when absent.
 */
package com.zenravel.customer.firebase.models.productratingvisibilityconfigs

import kotlinx.serialization.Serializable

@Serializable
data class ProductRatingVisibilityConfigs(
    val isCartNumberVisible: Boolean = false
)

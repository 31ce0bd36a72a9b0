/*
 * Serializable flag and URL for a product list banner; defaults fill absent fields.
 */
package com.zenravel.customer.firebase.models.byteproconfigs

import kotlinx.serialization.Serializable

@Serializable
data class ProductListBanner(
    val enabled: Boolean = false,
    val url: String = ""
)

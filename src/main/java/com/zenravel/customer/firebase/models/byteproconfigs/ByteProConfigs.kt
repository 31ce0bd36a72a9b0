/*
 * Serializable config grouping checkout, product-list and storefront display settings under one
 * enabled flag, off by default; every property has a default, so missing keys still decode.
 */
package com.zenravel.customer.firebase.models.byteproconfigs

import kotlinx.serialization.Serializable

@Serializable
data class ByteProConfigs(
    val checkout_banner: CheckoutBanner = CheckoutBanner(),
    val enabled: Boolean = false,
    val product_list_banner: ProductListBanner = ProductListBanner(),
    val storefront_labels: StorefrontLabels = StorefrontLabels()
)

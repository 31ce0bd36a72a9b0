/*
 * Decodes one addon record as four nullable Ints and a nullable name, each null when its key is
 * absent.
 */
package com.zenravel.customer.domain.models.response.appconfiguration

import kotlinx.serialization.Serializable

@Serializable
data class Addon(
    val enabled: Int? = null,
    val name: String? = null,
    val period: Int? = null,
    val price: Int? = null,
    val value: Int? = null
)

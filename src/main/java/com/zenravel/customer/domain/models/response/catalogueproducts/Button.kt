/*
 * Serializable model whose nullable type field defaults to zero when absent.
 */
package com.zenravel.customer.domain.models.response.catalogueproducts

import kotlinx.serialization.Serializable

@Serializable
data class Button(
    val type: Int? = 0
)

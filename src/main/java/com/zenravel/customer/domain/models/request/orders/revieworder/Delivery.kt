/*
 * One delivery question entry of a review. Its text, tag and entries are all optional and are null
 * when absent.
 */
package com.zenravel.customer.domain.models.request.orders.revieworder

import kotlinx.serialization.Serializable

@Serializable
data class Delivery(
    val text: String? = null,
    val tag: String? = null,
    val entries: List<String>? = null
)

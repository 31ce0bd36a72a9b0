/*
 * Declares the serializable request body for a scheduled order, sending a date, a new_flow value
 * and a product id under snake_case keys.
 */
package com.zenravel.customer.domain.models.request.scheduledorder

import com.zenravel.customer.domain.models.request.BaseRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field is nullable with a default, so decoding JSON that lacks a key yields an empty string
 * or zero instead of failing.
 */
@Serializable
data class ScheduledOrderRequest(
    @SerialName("date")
    val date: String? = "",
    @SerialName("new_flow")
    val newFlow: Int? = 0,
    @SerialName("product_id")
    val productId: Int? = 0
): BaseRequest()

/*
 * Decodes one order line: product, customizations and job id, all nullable.
 */
package com.zenravel.customer.domain.models.response.orders.past.upcomingorders

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The customization list and each of its entries may be null.
 */
@Serializable
data class OrderDetail(
    val customizations: List<Customization?>? = null,
    @SerialName("job_id")
    val jobId: Int? = null,
    val product: Product? = null
)

/*
 * Holds one past order item decoded from the JSON keys customizations, job_id and product.
 */
package com.zenravel.customer.domain.models.response.orders.past

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys take the defaults shown, while an explicit JSON null still decodes to null.
 */
@Serializable
data class OrderDetail(
    @SerialName("customizations")
    val customizations: List<Customization?>? = emptyList(),
    @SerialName("job_id")
    val jobId: Int? = 0,
    @SerialName("product")
    val product: Product? = Product()
)

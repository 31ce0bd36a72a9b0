/*
 * Deserializes one order line. A missing customizations or product key yields an empty list or a
 * default Product, while an explicit JSON null still decodes as null.
 */
package com.zenravel.customer.domain.models.response.orders.past.orderdetails

import com.zenravel.customer.domain.models.response.orders.past.Customization
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderDetail(
    val customizations: List<Customization?>? = emptyList(),
    @SerialName("job_id")
    val jobId: Int? = null,
    val product: Product? = Product()
)

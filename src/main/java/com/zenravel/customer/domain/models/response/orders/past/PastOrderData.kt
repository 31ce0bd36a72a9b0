/*
 * Summary of one past order. The delivery datetime stays an unparsed string, and orderDetails is
 * doubly nullable: the list may be absent and any entry may be null.
 */
package com.zenravel.customer.domain.models.response.orders.past

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PastOrderData(
    @SerialName("job_id")
    val jobId: Int? = null,
    @SerialName("merchant_name")
    val merchantName: String? = null,
    @SerialName("banner_image")
    val bannerImage: String? = null,
    @SerialName("job_delivery_datetime")
    val jobDeliveryDatetime: String? = null,
    @SerialName("total_amount")
    val totalAmount: Double? = null,
    @SerialName("order_details")
    val orderDetails: List<OrderDetail?>? = null
)

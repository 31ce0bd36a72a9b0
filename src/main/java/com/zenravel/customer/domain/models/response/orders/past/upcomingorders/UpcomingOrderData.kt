/*
 * An order still in progress: the past-order summary fields plus job_status, task_history and
 * rider_details. jobStatus stays a raw Int and is not converted to JobType here. OrderDetail and
 * TaskHistory resolve to this package's types, not to the past-order OrderDetail.
 */
package com.zenravel.customer.domain.models.response.orders.past.upcomingorders

import com.zenravel.customer.domain.models.response.orders.past.upcomingriderdetails.RiderDetails
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpcomingOrderData(
    @SerialName("job_id")
    val jobId: Int? = null,
    @SerialName("job_status")
    val jobStatus: Int? = null,
    @SerialName("merchant_name")
    val merchantName: String? = null,
    @SerialName("banner_image")
    val bannerImage: String? = null,
    @SerialName("total_amount")
    val totalAmount: Double? = null,
    @SerialName("job_delivery_datetime")
    val jobDeliveryDatetime: String? = null,
    @SerialName("order_details")
    val orderDetails: List<OrderDetail?>? = null,
    @SerialName("task_history")
    val taskHistory: List<TaskHistory?>? = null,
    @SerialName("rider_details")
    val riderDetails: RiderDetails? = null
)

/*
 * Deserializes one past order's details from JSON and derives a job type from its numeric status.
 * Each property maps a snake_case key through SerialName. Every property has a default, so a
 * missing key still decodes. Most default to null, but merchant id and name default to zero and an
 * empty string, so they are never null. getType scans the JobType entries for a value equal to
 * jobStatus, and the label helper builds on that result, so both follow JobType's entries and
 * their order.
 */
package com.zenravel.customer.domain.models.response.orders.past.orderdetails

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderData(
    @SerialName("job_id")
    val jobId: Int? = null,
    @SerialName("job_status")
    val jobStatus: Int? = null,
    @SerialName("tookan_job_hash")
    val tookanJobHash: String? = null,
    @SerialName("agent_info")
    val agentInfo: AgentInfo? = null,
    @SerialName("order_details")
    val orderDetails: List<OrderDetail?>? = null,
    @SerialName("merchant_id")
    val merchantId: Int = 0,
    @SerialName("merchant_name")
    val merchantName: String = "",
    @SerialName("order_amount")
    val orderAmount: Double? = null,
    @SerialName("gst_cash")
    val gstCash: Double? = null,
    @SerialName("gst_digital")
    val gstDigital: Double? = null,
    @SerialName("delivery_charge")
    val deliveryCharge: Int? = null,
    @SerialName("total_amount")
    val totalAmount: Double? = null,
    @SerialName("payment_type")
    val paymentType: String? = null,
    @SerialName("payment_name")
    val paymentName: String? = null,
    @SerialName("delivery_method")
    val deliveryMethod: Int? = null,
    @SerialName("job_delivery_datetime")
    val jobDeliveryDatetime: String? = null,
    @SerialName("job_pickup_address")
    val jobPickupAddress: String? = null,
    @SerialName("job_pickup_name")
    val jobPickupName: String? = null,
    @SerialName("job_pickup_phone")
    val jobPickupPhone: String? = null,
    @SerialName("job_pickup_email")
    val jobPickupEmail: String? = null,
    @SerialName("job_address")
    val jobAddress: String? = null,
    @SerialName("job_latitude")
    val jobLatitude: String? = null,
    @SerialName("job_longitude")
    val jobLongitude: String? = null,
    @SerialName("delivery_rating")
    val deliveryRating: Int? = null,
    @SerialName("products_rating_data")
    val productsRatingData: List<ProductsRatingData>? = null
)

/**
 * Returns the first entry in declaration order whose value equals jobStatus, so when two entries
 * share a value the earlier one wins. With no match the result is NONE.
 */
fun OrderData.getType(): JobType {
    for (jobType in JobType.values()) {
        if (jobType.value == jobStatus) {
            return jobType
        }
    }
    return JobType.NONE
}

/**
 * Loops until an entry equals the type that getType finds. The result is that type's label, which
 * is NONE's label when no status matches.
 */
fun OrderData.getJobTye(): String {
    for (jobType in JobType.values()) {
        if (jobType == getType()) {
            return jobType.label
        }
    }
    return JobType.NONE.label
}

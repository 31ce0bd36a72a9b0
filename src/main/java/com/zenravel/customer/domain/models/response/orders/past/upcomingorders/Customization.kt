/*
 * Holds one customization entry of an order as decoded from JSON, mapping each snake_case key onto
 * a nullable camelCase property through its SerialName, with no parsing or checking of the values
 * themselves.
 */
package com.zenravel.customer.domain.models.response.orders.past.upcomingorders

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key missing from the JSON, or sent as null, decodes to
 * null instead of failing. The timestamps, name_json and customization_linking stay raw strings
 * and are never parsed here. Only cost_price is a Double; total_price, unit_price and
 * template_cost are Int, so a fractional number in those keys fails to decode.
 */
@Serializable
data class Customization(
    @SerialName("agent_id") val agentId: Int? = null,
    @SerialName("cost_price") val costPrice: Double? = null,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("cust_id") val custId: Int? = null,
    @SerialName("cust_name") val custName: String? = null,
    @SerialName("customization_linking") val customizationLinking: String? = null,
    @SerialName("enable_tookan_agent") val enableTookanAgent: Int? = null,
    @SerialName("inventory_enabled") val inventoryEnabled: Int? = null,
    @SerialName("is_product_template_enabled") val isProductTemplateEnabled: Int? = null,
    @SerialName("job_id") val jobId: Int? = null,
    @SerialName("name_json") val nameJson: String? = null,
    @SerialName("order_item_id") val orderItemId: Int? = null,
    @SerialName("product_id") val productId: String? = null,
    @SerialName("quantity") val quantity: Int? = null,
    @SerialName("seller_id") val sellerId: Int? = null,
    @SerialName("status") val status: Int? = null,
    @SerialName("task_end_time") val taskEndTime: String? = null,
    @SerialName("task_end_time_local") val taskEndTimeLocal: String? = null,
    @SerialName("task_start_time") val taskStartTime: String? = null,
    @SerialName("task_start_time_local") val taskStartTimeLocal: String? = null,
    @SerialName("template_cost") val templateCost: Int? = null,
    @SerialName("total_price") val totalPrice: Int? = null,
    @SerialName("unit") val unit: Int? = null,
    @SerialName("unit_count") val unitCount: Int? = null,
    @SerialName("unit_price") val unitPrice: Int? = null,
    @SerialName("unit_type") val unitType: Int? = null,
    @SerialName("updated_at") val updatedAt: String? = null
)

/*
 * Decodes one product entry of an order response from JSON into an immutable Kotlin value using
 * kotlinx.serialization. Every property is nullable and defaults to null, so a key missing from
 * the payload decodes to null instead of failing. Callers therefore have to null-check each field
 * before use.
 */
package com.zenravel.customer.domain.models.response.orders.past.upcomingorders

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName annotations map snake_case JSON keys onto camelCase properties, while multiPrice,
 * quantity, status, taxes, template and unit use their property names as keys unchanged. The
 * numeric types matter during decoding: costPrice and totalPrice accept fractional JSON numbers,
 * but unitPrice, templateCost and surgeAmount are Int. A value such as 12.5 in one of those keys
 * raises a serialization exception rather than being rounded.
 */
@Serializable
data class Product(
    @SerialName("agent_id")
    val agentId: Int? = null,
    @SerialName("catalogue_id")
    val catalogueId: Int? = null,
    @SerialName("category_name")
    val categoryName: String? = null,
    @SerialName("category_name_json")
    val categoryNameJson: String? = null,
    @SerialName("cost_price")
    val costPrice: Double? = null,
    @SerialName("created_at")
    val createdAt: String? = null,
    @SerialName("cust_id")
    val custId: Int? = null,
    @SerialName("customization_linking")
    val customizationLinking: String? = null,
    @SerialName("enable_tookan_agent")
    val enableTookanAgent: Int? = null,
    @SerialName("include_intervals")
    val includeIntervals: String? = null,
    @SerialName("inventory_enabled")
    val inventoryEnabled: Int? = null,
    @SerialName("is_product_template_enabled")
    val isProductTemplateEnabled: Int? = null,
    @SerialName("job_id")
    val jobId: Int? = null,
    val multiPrice: List<MultiPrice?>? = null,
    @SerialName("name_json")
    val nameJson: String? = null,
    @SerialName("order_item_id")
    val orderItemId: Int? = null,
    @SerialName("product_id")
    val productId: Int? = null,
    @SerialName("product_image")
    val productImage: String? = null,
    @SerialName("product_name")
    val productName: String? = null,
    val quantity: Int? = null,
    @SerialName("seller_id")
    val sellerId: Int? = null,
    val status: Int? = null,
    @SerialName("surge_amount")
    val surgeAmount: Int? = null,
    @SerialName("surge_type")
    val surgeType: Int? = null,
    @SerialName("task_end_time")
    val taskEndTime: String? = null,
    @SerialName("task_end_time_local")
    val taskEndTimeLocal: String? = null,
    @SerialName("task_start_time")
    val taskStartTime: String? = null,
    @SerialName("task_start_time_local")
    val taskStartTimeLocal: String? = null,
    val taxes: List<String?>? = null,
    val template: List<String?>? = null,
    @SerialName("template_cost")
    val templateCost: Int? = null,
    @SerialName("total_price")
    val totalPrice: Double? = null,
    val unit: Int? = null,
    @SerialName("unit_count")
    val unitCount: Int? = null,
    @SerialName("unit_price")
    val unitPrice: Int? = null,
    @SerialName("unit_type")
    val unitType: Int? = null,
    @SerialName("updated_at")
    val updatedAt: String? = null
)

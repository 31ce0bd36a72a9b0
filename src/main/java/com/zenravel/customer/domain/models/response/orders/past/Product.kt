/*
 * Holds one product line of a past order, decoded from JSON with kotlinx.serialization into an
 * immutable data class. Ids, counts and prices are kept as numbers, while timestamps, JSON
 * fragments and intervals stay as raw strings for callers to parse. No logic runs here, so the
 * decoder alone fills every field.
 */
package com.zenravel.customer.domain.models.response.orders.past

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property is nullable and has a default, so a key absent from the payload yields 0, an empty
 * string or an empty list, while an explicit JSON null is kept as null. costPrice alone defaults
 * to null. Snake_case keys map through SerialName, and unannotated properties such as multiPrice
 * and quantity use their own names as keys.
 */
@Serializable
data class Product(
    @SerialName("agent_id")
    val agentId: Int? = 0,
    @SerialName("catalogue_id")
    val catalogueId: Int? = 0,
    @SerialName("category_name")
    val categoryName: String? = "",
    @SerialName("category_name_json")
    val categoryNameJson: String? = "",
    @SerialName("cost_price")
    val costPrice: Double? = null,
    @SerialName("created_at")
    val createdAt: String? = "",
    @SerialName("cust_id")
    val custId: String? = "",
    @SerialName("customization_linking")
    val customizationLinking: String? = "",
    @SerialName("enable_tookan_agent")
    val enableTookanAgent: Int? = 0,
    @SerialName("include_intervals")
    val includeIntervals: String? = "",
    @SerialName("inventory_enabled")
    val inventoryEnabled: Int? = 0,
    @SerialName("is_product_template_enabled")
    val isProductTemplateEnabled: Int? = 0,
    @SerialName("job_id")
    val jobId: Int? = 0,
    val multiPrice: List<MultiPrice?>? = listOf(),
    @SerialName("name_json")
    val nameJson: String? = "",
    @SerialName("order_item_id")
    val orderItemId: Int? = 0,
    @SerialName("product_id")
    val productId: Int? = 0,
    @SerialName("product_image")
    val productImage: String? = "",
    @SerialName("product_name")
    val productName: String? = "",
    val quantity: Int? = 0,
    @SerialName("seller_id")
    val sellerId: Int? = 0,
    val status: Int? = 0,
    @SerialName("surge_amount")
    val surgeAmount: Int? = 0,
    @SerialName("surge_type")
    val surgeType: Int? = 0,
    @SerialName("task_end_time")
    val taskEndTime: String? = "",
    @SerialName("task_end_time_local")
    val taskEndTimeLocal: String? = "",
    @SerialName("task_start_time")
    val taskStartTime: String? = "",
    @SerialName("task_start_time_local")
    val taskStartTimeLocal: String? = "",
    val taxes: List<String?>? = listOf(),
    val template: List<String?>? = listOf(),
    @SerialName("template_cost")
    val templateCost: Int? = 0,
    @SerialName("total_price")
    val totalPrice: Int? = 0,
    val unit: Int? = 0,
    @SerialName("unit_count")
    val unitCount: Int? = 0,
    @SerialName("unit_price")
    val unitPrice: Int? = 0,
    @SerialName("unit_type")
    val unitType: Int? = 0,
    @SerialName("updated_at")
    val updatedAt: String? = ""
)

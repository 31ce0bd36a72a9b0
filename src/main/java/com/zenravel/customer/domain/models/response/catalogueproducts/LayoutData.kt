/*
 * Holds one layout record decoded from JSON, grouping its buttons, images and lines with its id,
 * name, user and flag fields.
 */
package com.zenravel.customer.domain.models.response.catalogueproducts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and has a default, so an object missing any of these keys still
 * decodes, taking an empty list, empty string or zero instead.
 */
@Serializable
data class LayoutData(
    @SerialName("buttons")
    val buttons: List<Button?>? = listOf(),
    @SerialName("_id")
    val id: String? ="",
    @SerialName("images")
    val images: List<Image?>? = listOf(),
    @SerialName("is_default")
    val isDefault: Int? = 0,
    @SerialName("is_enabled")
    val isEnabled: Int? = 0,
    @SerialName("layout_type")
    val layoutType: Int? = 0,
    @SerialName("lines")
    val lines: List<Line?>? = listOf(),
    @SerialName("name")
    val name: String? ="",
    @SerialName("user_id")
    val userId: Int?=0
)

/*
 * Describes one customization group of a catalogue product, decoded with kotlinx.serialization
 * from snake_case JSON keys, with every field nullable and given a default.
 */
package com.zenravel.customer.domain.models.response.catalogueproducts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults fill in only missing keys, while an explicit JSON null still decodes to null, so
 * callers must handle both cases.
 */
@Serializable
data class Customization(
    @SerialName("customize_id")
    val customizeId: Int? = 0,
    @SerialName("customize_options")
    val customizeOptions: List<CustomizeOption?>? = listOf(),
    @SerialName("is_check_box")
    val isCheckBox: Int? = 0,
    @SerialName("minimum_selection")
    val minimumSelection: Int? = 0,
    @SerialName("minimum_selection_required")
    val minimumSelectionRequired: Int? = 0,
    @SerialName("name")
    val name: String? = "",
    @SerialName("type")
    val type: String? = ""
)

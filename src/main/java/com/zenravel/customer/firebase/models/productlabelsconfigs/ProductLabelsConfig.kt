/*
 * Product label settings. Visibility is off by default, visible labels pair a label with a
 * background colour in the configured order, and sorting labels are bare strings.
 */
package com.zenravel.customer.firebase.models.productlabelsconfigs

import kotlinx.serialization.Serializable

@Serializable
data class ProductLabelsConfig(
    val enable_visibility: Boolean = false,
    val label_text_colour: String = "",
    val ordered_visible_product_labels: List<ProductLabel> = emptyList(),
    val ordered_product_sorting_labels: List<String> = emptyList()
)

@Serializable
data class ProductLabel(
    val label: String = "",
    val background_colour: String = ""
)

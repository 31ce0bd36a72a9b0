/*
 * Describes a product label's visibility, text and hex colour strings; it is hidden and empty by
 * default.
 */
package com.zenravel.customer.android.models

import androidx.compose.runtime.Immutable

@Immutable
data class VisualProductLabel(
    val isVisible: Boolean = false,
    val labelText: String = "",
    val bgHexColour: String = "",
    val textHexColour: String = ""
)

/*
 * Compose colour constants for the theme and status labels; promoApplied and theme_green hold the
 * same colour value.
 */
package com.zenravel.customer.android.presentation.theme

import androidx.compose.ui.graphics.Color

val theme_light_primary = Color(0xFFDD0023)
val byteProLabelPending = Color(0xFFE39C12)
val byteProLabelActive = Color(0xFF3C963C)
val promoApplied = Color(0xFF82C548)
val theme_green = Color(0xFF82C548)

val theme_light_secondary = Color(0xFF03DAC5)

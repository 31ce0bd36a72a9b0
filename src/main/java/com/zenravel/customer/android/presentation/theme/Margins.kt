/*
 * Provides a fixed scale of spacing sizes for the Compose theme, from 0dp up to 56dp. The
 * @Immutable annotation lets Compose treat instances as stable, and any default can be overridden
 * when the instance is built.
 */
package com.zenravel.customer.android.presentation.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
data class Margins(
    val zero: Dp = 0.dp,

    val one: Dp = 1.dp,

    val two: Dp = 2.dp,

    val three: Dp = 3.dp,

    val extraSmall: Dp = 4.dp,

    val small: Dp = 8.dp,

    val normal: Dp = 12.dp,

    val normalLarge: Dp = 14.dp,

    val medium: Dp = 16.dp,

    val mediumLarge: Dp = 20.dp,

    val large: Dp = 24.dp,

    val extraLarge: Dp = 32.dp,

    val xxl: Dp = 44.dp,

    val xxxl: Dp = 56.dp,
)

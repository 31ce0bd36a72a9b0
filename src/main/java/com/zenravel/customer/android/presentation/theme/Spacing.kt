/*
 * Groups default layout dimensions in dp as one immutable Compose value.
 */
package com.zenravel.customer.android.presentation.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Each default applies unless a caller passes its own; copy() changes single values.
 */
data class Spacing(
    val screenHorizontal: Dp = 16.dp,
    val screenVertical: Dp = 16.dp,
    val contentHorizontal: Dp = 12.dp,
    val contentVertical: Dp = 12.dp,
    val cardCornerRadius: Dp = 4.dp,
    val listSingleItemHeight: Dp = 56.dp,
)

/*
 * Holds card styling for the Compose theme: one elevation value, 16dp by default.
 */
package com.zenravel.customer.android.presentation.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
data class Card(
    val cardElevation: Dp = 16.dp,
)

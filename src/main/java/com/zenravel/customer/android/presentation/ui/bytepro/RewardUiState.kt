/*
 * Bundles a reward with its display label, its color and whether it is already in the cart.
 */
package com.zenravel.customer.android.presentation.ui.bytepro

import androidx.compose.ui.graphics.Color
import com.zenravel.customer.domain.mappers.bytepro.ByteProReward

data class RewardUiState(
  val reward: ByteProReward,
  val label: String,
  val color: Color,
  val isAddedToCart: Boolean,
)

/*
 * Keeps one composable lambda that draws a white, rounded back-arrow icon, held as an object
 * property so every caller reuses the same lambda instance.
 */
package com.zenravel.customer.android.presentation.ui.bytepro

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object ComposableSingletonsByteProScreenKt {
  // Back arrow icon shown in the ByteProScreen top bar
  internal val backArrowIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Rounded.ArrowBack,
        contentDescription = "",
        tint = Color.White,
    )
  }
}

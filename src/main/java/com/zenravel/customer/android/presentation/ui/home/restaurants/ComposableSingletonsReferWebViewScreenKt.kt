/*
 * Holds one shared composable lambda that draws a white rounded back arrow.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Suppress("ClassName")
internal object ComposableSingletonsReferWebViewScreenKt {
  /**
   * The empty contentDescription gives screen readers no label for this arrow.
   */
  internal val backIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Rounded.ArrowBack,
      contentDescription = "",
      tint = Color.White,
    )
  }
}

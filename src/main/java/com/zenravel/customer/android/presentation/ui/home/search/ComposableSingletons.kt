/*
 * Holds two composable lambdas for a search field, a white hint text and a white search icon,
 * which can be passed in as slot content.
 */
package com.zenravel.customer.android.presentation.ui.home.search

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

import com.zenravel.customer.android.presentation.theme.byte_Typography

import ir.kaaveh.sdpcompose.ssp

object ComposableSingletons {
  /**
   * The font size uses ssp so it scales with screen size, and wrapContentHeight keeps the text at
   * its own height.
   */
  internal val searchHint: @Composable () -> Unit = {
    Text(
      "Search for food ...",
      modifier = Modifier
        .wrapContentHeight(),
      color = Color.White,
      fontSize = 16.ssp,
      fontWeight = FontWeight.Normal,
      style = byte_Typography.body1
    )
  }

  /**
   * The content description lets accessibility services announce the icon.
   */
  internal val searchIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Default.Search,
      contentDescription = "search",
      tint = Color.White
    )
  }
}

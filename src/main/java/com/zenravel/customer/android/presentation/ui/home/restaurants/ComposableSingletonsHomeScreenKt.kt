/*
 * Holds three ready-made composable lambdas for the search and delete controls, each stored in a
 * field so every caller gets the same lambda instance rather than a new one each time.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.zenravel.customer.android.presentation.theme.byte_Typography
import ir.kaaveh.sdpcompose.ssp

/**
 * The suppression lets this object's name pass the usual class naming check.
 */
@Suppress("ClassName")
internal object ComposableSingletonsHomeScreenKt {
  /**
   * No tint is given, so the icon takes the current content color from its surroundings.
   */
  internal val deleteIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Default.Delete,
      contentDescription = "Delete",
    )
  }

  /**
   * Gray hint text sized in ssp, which scales with screen size; the explicit fontSize and
   * fontWeight override those from body1.
   */
  internal val searchPlaceholder: @Composable () -> Unit = {
    Text(
      text = "Search for food ...",
      modifier = Modifier.wrapContentHeight(),
      color = Color.Gray,
      fontSize = 16.ssp,
      fontWeight = FontWeight.Normal,
      style = byte_Typography.body1,
    )
  }

  /**
   * Tinted gray to match the placeholder text.
   */
  internal val searchIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Default.Search,
      contentDescription = "search",
      tint = Color.Gray,
    )
  }
}

package com.zenravel.customer.android.presentation.ui.address.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zenravel.customer.android.presentation.theme.byte_Typography
import ir.kaaveh.sdpcompose.ssp

// Texts used by SearchAddress: the search field's placeholder and the search button's label.
// Named without the `$`: the Compose compiler emits its own ComposableSingletons$SearchAddressKt for SearchAddress.kt.
internal object ComposableSingletonsSearchAddressKt {
  internal val searchPlaceholder: @Composable () -> Unit = {
      Text(
        text = "Search address e.g MM Alam road etc",
        color = Color.Black,
        fontSize = 12.ssp
      )
  }

  internal val searchButtonText: @Composable RowScope.() -> Unit = {
      Text(
        text = "Search Address",
        modifier = Modifier.padding(6.dp),
        color = Color.White,
        fontSize = 14.ssp,
        fontWeight = FontWeight.SemiBold,
        style = byte_Typography.body1
      )
  }
}


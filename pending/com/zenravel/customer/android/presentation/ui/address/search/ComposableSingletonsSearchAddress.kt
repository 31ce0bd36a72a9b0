package com.zenravel.customer.android.presentation.ui.address.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zenravel.customer.android.presentation.theme.byte_Typography
import ir.kaaveh.sdpcompose.getSsp

// Texts used by SearchAddress; each lambda skips drawing when the composer reports unchanged input.
internal object `ComposableSingletons$SearchAddressKt` {
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = -1389330442,
      tracked = false
    ) { p0: Composer, p1: Int ->
    if ((p1 and 0b1011 != 0b0010) || !p0.skipping) {
      if(isTraceInProgress()) {
        traceEventStart(-1389330442, p1, -1,
          "com.zenravel.customer.android.presentation.ui.address.search.ComposableSingletons\$SearchAddressKt.lambda-1.<anonymous> (SearchAddress.kt:126)")
      }
      Text(
        text = "Search address e.g MM Alam road etc",
        color = Color.Black,
        fontSize = getSsp(12, p0, 6)
      )
      if(isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      p0.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  internal val lambda_2: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
      key = 733485533,
      tracked = false
    ) { p0: RowScope, p1: Composer, p2: Int ->
    if ((p2 and 0b1010001 != 0b0010000) || !p1.skipping) {
      if(isTraceInProgress()) {
        traceEventStart(733485533, p2, -1,
          "com.zenravel.customer.android.presentation.ui.address.search.ComposableSingletons\$SearchAddressKt.lambda-2.<anonymous> (SearchAddress.kt:161)")
      }
      Text(
        text = "Search Address",
        modifier = Modifier.padding(6.dp),
        color = Color.White,
        fontSize = getSsp(14, p1, 6),
        fontWeight = FontWeight.SemiBold,
        style = byte_Typography.body1
      )
      if(isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      p1.skipToGroupEnd()
    }
  } as Function3<RowScope, Composer, Int, Unit>
}

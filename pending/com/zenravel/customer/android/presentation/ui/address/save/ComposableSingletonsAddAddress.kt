package com.zenravel.customer.android.presentation.ui.address.save

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.zenravel.customer.android.presentation.theme.byte_Typography
import ir.kaaveh.sdpcompose.getSsp

// Field labels used by AddAddress; each lambda skips drawing when the composer reports unchanged input.
internal object `ComposableSingletons$AddAddressKt` {
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = 1464796799,
      tracked = false
    ) { p0: Composer, p1: Int ->
    if ((p1 and 0b1011 != 0b0010) || !p0.skipping) {
      if(isTraceInProgress()) {
        traceEventStart(1464796799, p1, -1,
          "com.zenravel.customer.android.presentation.ui.address.save.ComposableSingletons\$AddAddressKt.lambda-1.<anonymous> (AddAddress.kt:147)")
      }
      Text(text = "Label", fontSize = getSsp(12, p0, 6), style = byte_Typography.body1)
      if(isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      p0.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = -390758278,
      tracked = false
    ) { p0: Composer, p1: Int ->
    if ((p1 and 0b1011 != 0b0010) || !p0.skipping) {
      if(isTraceInProgress()) {
        traceEventStart(-390758278, p1, -1,
          "com.zenravel.customer.android.presentation.ui.address.save.ComposableSingletons\$AddAddressKt.lambda-2.<anonymous> (AddAddress.kt:170)")
      }
      Text(text = "Address", fontSize = getSsp(12, p0, 6), style = byte_Typography.body1)
      if(isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      p0.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = 115790371,
      tracked = false
    ) { p0: Composer, p1: Int ->
    if ((p1 and 0b1011 != 0b0010) || !p0.skipping) {
      if(isTraceInProgress()) {
        traceEventStart(115790371, p1, -1,
          "com.zenravel.customer.android.presentation.ui.address.save.ComposableSingletons\$AddAddressKt.lambda-3.<anonymous> (AddAddress.kt:189)")
      }
      Text(text = "Apartment No", fontSize = getSsp(12, p0, 6), style = byte_Typography.body1)
      if(isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      p0.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = 875924610,
      tracked = false
    ) { p0: Composer, p1: Int ->
    if ((p1 and 0b1011 != 0b0010) || !p0.skipping) {
      if(isTraceInProgress()) {
        traceEventStart(875924610, p1, -1,
          "com.zenravel.customer.android.presentation.ui.address.save.ComposableSingletons\$AddAddressKt.lambda-4.<anonymous> (AddAddress.kt:212)")
      }
      Text(text = "Landmark", fontSize = getSsp(12, p0, 6), style = byte_Typography.body1)
      if(isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      p0.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>
}

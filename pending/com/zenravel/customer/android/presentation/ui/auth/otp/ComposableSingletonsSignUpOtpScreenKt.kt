package com.zenravel.customer.android.presentation.ui.auth.otp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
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

import ir.kaaveh.sdpcompose.ssp

object ComposableSingletonsSignUpOtpScreenKt {
  // Label content of the "SUBMIT CODE" outlined button
  internal val lambda_1: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
    key = -646293483,
    tracked = false
  ) { outlinedButtonScope: RowScope, composer: Composer, changed: Int ->
    if ((changed and 0x51 xor 0x10) == 0 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
          -646293483,
          changed,
          -1,
          "com.zenravel.customer.android.presentation.ui.auth.otp.ComposableSingletons\$SignUpOtpScreenKt.lambda-1.<anonymous> (SignUpOtpScreen.kt:135)"
        )
      }
      androidx.compose.material.Text(
        text = "SUBMIT CODE",
        modifier = Modifier.padding(6.dp),
        color = Color.White,
        fontSize = 12.ssp,
        fontWeight = FontWeight.Bold,
        style = byte_Typography.body1,
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  } as Function3<RowScope, Composer, Int, Unit>
}

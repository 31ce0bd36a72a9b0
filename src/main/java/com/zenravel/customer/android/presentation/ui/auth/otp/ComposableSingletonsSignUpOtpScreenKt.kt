/*
 * Stores one composable lambda, created once with the object, that draws bold white 12.ssp text
 * with 6.dp padding and body1 typography.
 */
package com.zenravel.customer.android.presentation.ui.auth.otp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.zenravel.customer.android.presentation.theme.byte_Typography

import ir.kaaveh.sdpcompose.ssp

/**
 * Because the label is a RowScope extension, it can only be invoked inside a row-scoped slot, such
 * as a button's content parameter.
 */
object ComposableSingletonsSignUpOtpScreenKt {
  // Label content of the "SUBMIT CODE" outlined button
  internal val submitCodeLabel: @Composable RowScope.() -> Unit = {
      androidx.compose.material.Text(
        text = "SUBMIT CODE",
        modifier = Modifier.padding(6.dp),
        color = Color.White,
        fontSize = 12.ssp,
        fontWeight = FontWeight.Bold,
        style = byte_Typography.body1,
      )
  }
}

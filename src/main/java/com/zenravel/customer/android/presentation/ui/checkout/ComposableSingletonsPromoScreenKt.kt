/*
 * Keeps two composable lambdas for the promo screen in one object: a label slot that just calls
 * PromoBottomSheetUiCodeLabel, and a RowScope slot that renders the APPLY button text. Both are
 * internal vars, so code in the same module can read or replace them.
 */
package com.zenravel.customer.android.presentation.ui.checkout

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

object ComposableSingletonsPromoScreenKt {
   internal var promoCodeLabel: @Composable () -> Unit = @Composable { PromoBottomSheetUiCodeLabel() }

   // Content of the "APPLY" button on the promo screen
   internal var applyButtonContent: @Composable RowScope.() -> Unit =
      @Composable fun RowScope.() {
         // byte_Typography.body1 is the base style, and the explicit color, size and weight
         // arguments override its matching values.
         Text(
            text = "APPLY",
            modifier = Modifier.padding(6.dp),
            color = Color.White,
            fontSize = 12.ssp,
            fontWeight = FontWeight.Normal,
            style = byte_Typography.body1
         )
      }
}

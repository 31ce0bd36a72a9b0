/*
 * Composable that draws the fixed promo/referral code label text in the body1 style at 12 ssp.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.zenravel.customer.android.presentation.theme.byte_Typography
import ir.kaaveh.sdpcompose.ssp

internal object PromoBottomSheetUiCodeLabel {
    @Composable
    operator fun invoke() {
        Text(text = "Promo/Referral Code", fontSize = 12.ssp, style = byte_Typography.body1)
    }
}

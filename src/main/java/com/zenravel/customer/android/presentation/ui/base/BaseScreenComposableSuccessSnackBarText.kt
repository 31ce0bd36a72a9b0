/*
 * Draws the success message as white 14 ssp body text; reading the State inside invoke makes this
 * Text recompose whenever the message changes.
 */
package com.zenravel.customer.android.presentation.ui.base

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import com.zenravel.customer.android.presentation.theme.byte_Typography
import ir.kaaveh.sdpcompose.ssp

internal class BaseScreenComposableSuccessSnackBarText(
    private val successMessage: State<String>
) {
    @Composable
    operator fun invoke() {
        Text(
            text = successMessage.value,
            color = Color.White,
            fontSize = 14.ssp,
            style = byte_Typography.body1
        )
    }
}

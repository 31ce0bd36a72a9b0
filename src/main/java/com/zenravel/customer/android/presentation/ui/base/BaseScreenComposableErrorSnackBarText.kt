/*
 * Renders the error snackbar's white text: a fixed no-internet message unless isConnected holds
 * true, otherwise the current error message. The check runs at each composition, and a null
 * connection value counts as offline. Because an AtomicReference is not Compose state, a change to
 * it alone does not recompose.
 */
package com.zenravel.customer.android.presentation.ui.base

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import com.zenravel.customer.android.presentation.theme.byte_Typography
import ir.kaaveh.sdpcompose.ssp
import java.util.concurrent.atomic.AtomicReference

internal class BaseScreenComposableErrorSnackBarText(
    private val isConnected: AtomicReference<Boolean?>,
    private val errorMessage: State<String>
) {
    @Composable
    operator fun invoke() {
        Text(
            text = if (isConnected.get() != true) "Please check your internet connection and try again."
            else errorMessage.value,
            color = Color.White,
            fontSize = 14.ssp,
            style = byte_Typography.body1
        )
    }
}

/*
 * Holds the Update and Later button labels for the update dialog. Each is a single lambda stored
 * on a singleton object, so every caller shares the same instance.
 */
package com.zenravel.customer.android.presentation.ui.appupdate

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ir.kaaveh.sdpcompose.ssp

object ComposableSingletons {
  object InAppUpdateDailogKt {
    /**
     * The RowScope receiver lets it be passed directly as a Button content slot. The text is
     * white, and ssp sizes it relative to the screen.
     */
    internal val updateButtonLabel: @Composable RowScope.() -> Unit = {
      Text(
        "Update",
        modifier = Modifier.padding(6.dp),
        color = Color.White,
        fontSize = 14.ssp,
        style = MaterialTheme.typography.body2
      )
    }

    /**
     * Same padding, size and style as updateButtonLabel; only the wording and the black color
     * differ.
     */
    internal val laterButtonLabel: @Composable RowScope.() -> Unit = {
      Text(
        "Later",
        modifier = Modifier.padding(6.dp),
        color = Color.Black,
        fontSize = 14.ssp,
        style = MaterialTheme.typography.body2
      )
    }
  }
}

/*
 * Shows the update prompt in a white rounded card inside a Dialog, and delegates the body to
 * InAppUpdateDialogContent.
 */
package com.zenravel.customer.android.presentation.ui.appupdate

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

@Composable
fun InAppUpdateDialog(
    isForceUpdate: Boolean,
    updateText: String,
    onDownloadClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // onDismissRequest does nothing, so leaving the dialog depends on the caller reacting to
    // onDismiss or onDownloadClick.
    Dialog(onDismissRequest = {}, properties = NonDismissDialog.properties) {
        Card(shape = RoundedCornerShape(10.dp), backgroundColor = Color.White) {
            InAppUpdateDialogContent(updateText, isForceUpdate, onDownloadClick, onDismiss)()
        }
    }
}

/*
 * A dialog destination style that ignores back presses and outside taps, so the dialog closes only
 * through its own buttons.
 */
package com.zenravel.customer.android.presentation.ui.appupdate

import androidx.compose.ui.window.DialogProperties
import com.ramcosta.composedestinations.spec.DestinationStyle

object NonDismissDialog : DestinationStyle.Dialog {
    /**
     * Built once and returned by the getter on every read.
     */
    private val dialogProperties =
        DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)

    override val properties: DialogProperties
        get() = dialogProperties
}

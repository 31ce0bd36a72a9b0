/*
 * Supplies the initial timer state, zero milliseconds, for the slot row's rememberSaveable.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object TimerValueInit : () -> MutableState<Long> {
    override fun invoke(): MutableState<Long> =
        mutableStateOf(0L)
}

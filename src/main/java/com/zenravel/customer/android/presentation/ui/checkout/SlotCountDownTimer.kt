/*
 * Android countdown that publishes the remaining milliseconds into Compose state once a second
 * and, when it ends, turns off the click flag.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import android.os.CountDownTimer

import androidx.compose.runtime.MutableState

class SlotCountDownTimer internal constructor(
    private val timerValue: MutableState<Long>,
    private val clickEnable: MutableState<Boolean>,
    millisInFuture: Long
) :
    CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        timerValue.value = millisUntilFinished
    }

    override fun onFinish() {
        // Clicks gated on this flag are ignored from now on.
        clickEnable.value = false
        this.cancel()
    }
}

/*
 * Drives the OTP countdown by writing into the view model's backing state: each tick marks the
 * countdown as running and stores the remaining time formatted with TIME_FORMAT, and finishing
 * marks it complete.
 */
package com.zenravel.customer.android.presentation.ui.auth.otp

import android.os.CountDownTimer
import com.zenravel.customer.android.presentation.utils.extensions.TIME_FORMAT
import com.zenravel.customer.android.presentation.utils.extensions.getMinutesAndSeconds

class OtpViewModelCountDownTimer(
    millisInFuture: Long, private val viewModel: OtpViewModel, countDownInterval: Long
) : CountDownTimer(
    millisInFuture, countDownInterval
) {
    override fun onTick(millisUntilFinished: Long) {
        viewModel._isCountDownCompleted.value = false
        viewModel._countDownTime.value =
            millisUntilFinished.getMinutesAndSeconds(TIME_FORMAT)
    }

    override fun onFinish() {
        viewModel._isCountDownCompleted.value = true
    }
}

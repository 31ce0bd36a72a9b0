/*
 * Handles the Result of resending a login OTP: a Success clears the countdown-completed flag and
 * then calls setTimer, while Loading and Error go to the view model's loader and error setters.
 */
package com.zenravel.customer.android.presentation.ui.auth.otp

import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.response.loginOtp.LoginOtpResponse
import kotlinx.coroutines.flow.FlowCollector

internal class OtpViewModelResendLoginOtpCollector(private val viewModel: OtpViewModel) :
    FlowCollector<Result<LoginOtpResponse>> {
    override suspend fun emit(value: Result<LoginOtpResponse>) {
        if (value is Result.Success) {
            viewModel._isCountDownCompleted.value = false
            viewModel.setTimer()
        } else if (value is Result.Loading) {
            viewModel.setLoading(value.isLoading)
        } else if (value is Result.Error) {
            viewModel.setError(value.error)
        }
    }
}

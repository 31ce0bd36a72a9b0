/*
 * Handles each Result of a sign-up OTP check: any Success publishes the response as
 * verifySignupOtpState and logs two events without checking its contents; Loading toggles the
 * loader; Error sets the message and logs a rejection.
 */
package com.zenravel.customer.android.presentation.ui.auth.otp

import com.zenravel.customer.data.remote.base.models.BaseApiResponse
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.util.ByteThrowable
import com.zenravel.customer.domain.util.UiState
import kotlinx.coroutines.flow.FlowCollector

internal class OtpViewModelCallSignUpVerifyOtpCollector(private val viewModel: OtpViewModel) :
    FlowCollector<Result<BaseApiResponse>> {
    override suspend fun emit(value: Result<BaseApiResponse>) {
        if (value is Result.Success) {
            // Unlike the login collector, no token check gates this success.
            viewModel.verifySignupOtpState.value =
                UiState(false, ByteThrowable(), value.data)
            viewModel.logVerifyOtpEvent("sign_up")
            viewModel.logSignUpEvent()
        } else if (value is Result.Loading) {
            viewModel.setLoading(value.isLoading)
        } else if (value is Result.Error) {
            viewModel.setError(value.error)
            viewModel.logOtpRejectedEvent("sign_up")
        }
    }
}

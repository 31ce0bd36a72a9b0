/*
 * Handles each Result emitted while a login OTP is verified and writes the outcome into
 * OtpViewModel. A success counts only if the response carries a non-empty access token. In that
 * case the state is published, the token is saved, an event is logged and a login through that
 * token starts. Loading and Error results go to the view model's loader and error setters.
 */
package com.zenravel.customer.android.presentation.ui.auth.otp

import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.request.loginviatoken.LoginViaAccessTokenRequest
import com.zenravel.customer.domain.models.response.verifyotp.VerifyOtpResponse
import com.zenravel.customer.domain.util.ByteThrowable
import com.zenravel.customer.domain.util.UiState
import kotlinx.coroutines.flow.FlowCollector

internal class OtpViewModelCallLoginVerifyOtpCollector(private val viewModel: OtpViewModel) :
    FlowCollector<Result<VerifyOtpResponse>> {
    override suspend fun emit(value: Result<VerifyOtpResponse>) {
        if (value is Result.Success) {
            // A Success with a null or empty token does nothing at all: it sets no state and no
            // error.
            val isSuccess =
                value.data.data?.accessToken.isNullOrEmpty().not()
            if (isSuccess) {
                viewModel.verifyLoginOtpState.value =
                    UiState(true, ByteThrowable(), value.data)
                viewModel.saveAccessToken(value.data.data?.accessToken ?: "")
                viewModel.logVerifyOtpEvent("sign_in")
                viewModel.callLoginViaAccessToken(LoginViaAccessTokenRequest().apply {
                    appAccessToken = value.data.data?.accessToken
                    accessToken = value.data.data?.accessToken
                })
            }
        } else if (value is Result.Loading) {
            viewModel.setLoading(value.isLoading)
        } else if (value is Result.Error) {
            viewModel.setError(value.error)
            viewModel.logOtpRejectedEvent("sign_in")
        }
    }
}

/*
 * Handles each Result of a login with an access token. If the user in a success carries a
 * non-empty token, the collector saves the user, calls the support logout use case and logs the
 * user into support. It then logs a sign-in event and publishes the response as state last.
 * Loading and Error go to the view model's setters.
 */
package com.zenravel.customer.android.presentation.ui.auth.otp

import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.response.userdata.User
import com.zenravel.customer.domain.models.response.userdata.UserDataResponse
import com.zenravel.customer.domain.util.ByteThrowable
import com.zenravel.customer.domain.util.UiState
import kotlinx.coroutines.flow.FlowCollector

internal class OtpViewModelCallLoginViaAccessTokenCollector(private val viewModel: OtpViewModel) :
    FlowCollector<Result<UserDataResponse>> {
    override suspend fun emit(value: Result<UserDataResponse>) {
        if (value is Result.Success) {
            //if successful then save user data
            val isSuccess =
                value.data.user?.accessToken.isNullOrEmpty().not()
            // A success without a token is dropped silently, so verifyLoginViaAccessTokenState is
            // not set.
            if (isSuccess) {
                viewModel.userRepository.saveUserData(value.data.user ?: User())
                //logout existing support user
                viewModel.logoutSupportUseCase.invoke()
                //login logged in user for support
                viewModel.loginAuthorisedUserForSupport()
                viewModel.logSignInEvent()
                viewModel.verifyLoginViaAccessTokenState.value =
                    UiState(false, ByteThrowable(), value.data)
            }
        } else if (value is Result.Loading) {
            viewModel.setLoading(value.isLoading)
        } else if (value is Result.Error) {
            viewModel.setError(value.error)
        }
    }
}

/*
 * Turns each Result from an access-token login flow into updates on SplashViewModel state. Success
 * stores the user, resets then re-authorises support, logs sign-in and sets the login flag true.
 * Loading only forwards its flag. Error reports the error and sets the login flag false.
 */
package com.zenravel.customer.android.presentation.ui.auth.splash

import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.response.userdata.User
import com.zenravel.customer.domain.models.response.userdata.UserDataResponse
import kotlinx.coroutines.flow.FlowCollector

internal class LoginViaAccessTokenCollector(
    private val viewModel: SplashViewModel
) : FlowCollector<Result<UserDataResponse>> {

    override suspend fun emit(value: Result<UserDataResponse>) {
        when (value) {
            is Result.Success -> {
                // A missing user falls back to a fresh User(), so setCurrentUser never receives
                // null here.
                viewModel.userRepository.setCurrentUser(value.data.user ?: User())
                // Support logout runs before the support login below, so any earlier support
                // session is cleared first.
                viewModel.logoutSupportUseCase.invoke()
                viewModel.logSignInEvent()
                viewModel.loginAuthorisedUserForSupport()

                viewModel._shouldRunAnimationState.value = false
                viewModel._loginViaAccessTokenState.value = true
            }

            is Result.Loading -> viewModel.setLoading(value.isLoading)

            is Result.Error -> {
                viewModel.setError(value.error)
                // The animation is stopped on failure as well as on success.
                viewModel._shouldRunAnimationState.value = false
                viewModel._loginViaAccessTokenState.value = false
            }
        }
    }
}

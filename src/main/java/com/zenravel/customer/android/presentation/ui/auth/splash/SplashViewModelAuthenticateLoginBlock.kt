/*
 * Makes the splash login decision after a first splash delay. With a stored access token, it
 * builds a request carrying that token in both fields and calls callLoginViaAccessToken. Otherwise
 * it waits one more delay and turns off the animation and login-via-token flags.
 */
package com.zenravel.customer.android.presentation.ui.auth.splash

import com.zenravel.customer.domain.models.request.loginviatoken.LoginViaAccessTokenRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class SplashViewModelAuthenticateLoginBlock(
    private val viewModel: SplashViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        delay(_splashScreenDelay)

        // An empty stored token means there is no saved login.
        if (userRepository.getAccessToken().isNotEmpty()) {
            val loginViaAccessTokenRequest = LoginViaAccessTokenRequest()

            loginViaAccessTokenRequest.run {
                appAccessToken = userRepository.getAccessToken()
                accessToken = userRepository.getAccessToken()
            }

            callLoginViaAccessToken(loginViaAccessTokenRequest)
        } else {
            // No stored token: keep the splash for one more delay, then stop
            delay(_splashScreenDelay)

            _shouldRunAnimationState.value = false
            _loginViaAccessTokenState.value = false
        }
    }
}

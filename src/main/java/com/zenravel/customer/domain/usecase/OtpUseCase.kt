/*
 * Declares an invoke operator that takes the login OTP verification use case, the access-token
 * login use case and a coroutine scope.
 */
package com.zenravel.customer.domain.usecase

import kotlinx.coroutines.CoroutineScope

class OtpUseCase {

    operator fun invoke(
        verifyOtpUseCase: VerifyLoginOtpUseCase,
        loginViaAccessTokenUseCase: LoginViaAccessTokenUseCase,
        scope: CoroutineScope
    ) {
    }
}

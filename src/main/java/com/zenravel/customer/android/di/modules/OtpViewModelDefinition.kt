/*
 * Builds OtpViewModel from thirteen named scope lookups. They cover OTP verification for login and
 * signup, token login, OTP configs and sending, the user repository, analytics and six chat
 * support use cases.
 */
package com.zenravel.customer.android.di.modules

import com.zenravel.customer.android.presentation.ui.auth.otp.OtpViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OtpViewModelDefinition : Function2<Scope, ParametersHolder, OtpViewModel> {
    /**
     * Each type comes from the matching constructor parameter's declared type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): OtpViewModel =
        OtpViewModel(
            verifyOtpUseCase = scope.get(),
            verifySignupOtpUseCase = scope.get(),
            loginViaAccessTokenUseCase = scope.get(),
            openChatSupportUseCase = scope.get(),
            loginUnauthorisedSupportUseCase = scope.get(),
            logoutSupportUseCase = scope.get(),
            loginAuthorisedSupportUseCase = scope.get(),
            updateUserSupportUseCase = scope.get(),
            handlePNsSupportUseCase = scope.get(),
            userRepository = scope.get(),
            otpConfigsUseCase = scope.get(),
            sendOtpUseCase = scope.get(),
            analyticsController = scope.get()
        )
}

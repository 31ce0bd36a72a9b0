/*
 * Provides the Koin factory for LoginViewModel, wiring in the login and OTP-sending use cases and
 * the analytics controller.
 */
package com.zenravel.customer.android.di.modules

import com.zenravel.customer.android.presentation.ui.auth.login.LoginViewModel
import com.zenravel.customer.domain.usecase.LoginUseCase
import com.zenravel.customer.domain.usecase.SendOtpUseCase
import com.zenravel.customer.firebase.analytics.AnalyticsController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for LoginViewModel.
 */
internal object LoginViewModelDefinition : (Scope, ParametersHolder) -> LoginViewModel {
    /**
     * The arguments go in positionally, in that order. A missing definition for any of the three
     * types makes this call throw rather than return.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginViewModel {
        return LoginViewModel(
            scope.get<LoginUseCase>(),
            scope.get<SendOtpUseCase>(),
            scope.get<AnalyticsController>()
        )
    }
}

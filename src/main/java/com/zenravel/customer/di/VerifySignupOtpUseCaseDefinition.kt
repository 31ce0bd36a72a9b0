/*
 * Koin definition that wraps the scope's IOtpRepository, looked up with no qualifier and no
 * parameters, in a new VerifySignupOtpUseCase; incoming parameters are ignored, and resolution
 * fails if no repository is registered.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.otp.IOtpRepository
import com.zenravel.customer.domain.usecase.VerifySignupOtpUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VerifySignupOtpUseCaseDefinition : Function2<Scope, ParametersHolder, VerifySignupOtpUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = VerifySignupOtpUseCase(scope.get(
        clazz = IOtpRepository::class,
        qualifier = null,
        parameters = null
    ))
}

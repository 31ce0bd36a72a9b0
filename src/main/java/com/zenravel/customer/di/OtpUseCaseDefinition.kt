/*
 * Creates OtpUseCase with no constructor arguments, so nothing is resolved from Koin and the
 * parameters are ignored.
 */
package com.zenravel.customer.di

import com.zenravel.customer.domain.usecase.OtpUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OtpUseCaseDefinition : Function2<Scope, ParametersHolder, OtpUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = OtpUseCase(
    )
}

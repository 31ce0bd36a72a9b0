/*
 * Koin definition that builds a VerifyLoginOtpUseCase around the IOtpRepository resolved from the
 * scope, with no qualifier and no parameters; any parameters passed by the caller are ignored.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.otp.IOtpRepository
import com.zenravel.customer.domain.usecase.VerifyLoginOtpUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VerifyLoginOtpUseCaseDefinition : Function2<Scope, ParametersHolder, VerifyLoginOtpUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): VerifyLoginOtpUseCase = VerifyLoginOtpUseCase(
    scope.get(
      IOtpRepository::class,
      null,
      null
    )
  )
}

/*
 * Builds SendOtpUseCase on ILoginRepository, the same repository LoginUseCase receives, not on
 * IOtpRepository.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.login.ILoginRepository
import com.zenravel.customer.domain.usecase.SendOtpUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SendOtpUseCaseDefinition : Function2<Scope, ParametersHolder, SendOtpUseCase> {
  /**
   * Unqualified lookup with no forwarded parameters.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SendOtpUseCase = SendOtpUseCase(
    scope.get(
      ILoginRepository::class,
      null,
      null
    )
  )
}

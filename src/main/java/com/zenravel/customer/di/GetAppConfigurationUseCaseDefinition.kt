/*
 * Koin definition that constructs GetAppConfigurationUseCase from the ILoginRepository, not from a
 * remote config repository. The lookup is unqualified and ignores the ParametersHolder.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.login.ILoginRepository
import com.zenravel.customer.domain.usecase.GetAppConfigurationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetAppConfigurationUseCaseDefinition : Function2<Scope, ParametersHolder, GetAppConfigurationUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetAppConfigurationUseCase = GetAppConfigurationUseCase(
    scope.get(
      ILoginRepository::class,
      null,
      null
    )
  )
}

/*
 * Koin definition wiring GetAppUpdateConfigsUseCase to RemoteConfigRepository. The repository is
 * requested by its concrete class with no qualifier or parameters, so it must be registered under
 * exactly that type.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.firebase.RemoteConfigRepository
import com.zenravel.customer.firebase.usecase.GetAppUpdateConfigsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetAppUpdateConfigsUseCaseDefinition : Function2<Scope, ParametersHolder,
    GetAppUpdateConfigsUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetAppUpdateConfigsUseCase =
      GetAppUpdateConfigsUseCase(
    scope.get(
      RemoteConfigRepository::class,
      null,
      null
    )
  )
}

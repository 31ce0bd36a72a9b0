/*
 * Koin definition that builds GetB2bConfigsUseCase around the RemoteConfigRepository resolved by
 * its class, the same unqualified binding the other config use case definitions use.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.firebase.RemoteConfigRepository
import com.zenravel.customer.firebase.usecase.GetB2bConfigsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetB2bConfigsUseCaseDefinition : Function2<Scope, ParametersHolder, GetB2bConfigsUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetB2bConfigsUseCase =
      GetB2bConfigsUseCase(
    scope.get(
      RemoteConfigRepository::class,
      null,
      null
    )
  )
}

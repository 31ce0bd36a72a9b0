/*
 * Koin definition constructing GetProductLabelsConfigsUseCase around the unqualified
 * RemoteConfigRepository. The positional nulls stand for no qualifier and no parameters, so only
 * the default binding of that class is found.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.firebase.RemoteConfigRepository
import com.zenravel.customer.firebase.usecase.GetProductLabelsConfigsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetProductLabelsConfigsUseCaseDefinition : Function2<Scope, ParametersHolder,
    GetProductLabelsConfigsUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder):
      GetProductLabelsConfigsUseCase = GetProductLabelsConfigsUseCase(
    scope.get(
      RemoteConfigRepository::class,
      null,
      null
    )
  )
}

/*
 * Koin definition that builds GetProductVisibilityConfigsUseCase over RemoteConfigRepository,
 * looked up by KClass with no qualifier. The result's type is inferred from the constructor
 * parameter rather than checked against the class.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.firebase.RemoteConfigRepository
import com.zenravel.customer.firebase.usecase.GetProductVisibilityConfigsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetProductVisibilityConfigsUseCaseDefinition : Function2<Scope, ParametersHolder,
    GetProductVisibilityConfigsUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder):
      GetProductVisibilityConfigsUseCase = GetProductVisibilityConfigsUseCase(
    scope.get(
      RemoteConfigRepository::class,
      null,
      null
    )
  )
}

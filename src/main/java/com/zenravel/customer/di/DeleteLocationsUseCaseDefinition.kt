/*
 * Koin definition that builds DeleteLocationsUseCase from the ILocationRepository in the scope. It
 * passes positional nulls for qualifier and parameters, so the default unqualified binding is
 * used.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.location.ILocationRepository
import com.zenravel.customer.domain.usecase.DeleteLocationsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeleteLocationsUseCaseDefinition : Function2<Scope, ParametersHolder, DeleteLocationsUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): DeleteLocationsUseCase =
      DeleteLocationsUseCase(
    scope.get(
      ILocationRepository::class,
      null,
      null
    )
  )
}

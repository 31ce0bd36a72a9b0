/*
 * Koin definition that builds GetSavedLocationsUseCase around the unqualified ILocationRepository,
 * the same binding used by the delete, edit and location-detail use case definitions.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.location.ILocationRepository
import com.zenravel.customer.domain.usecase.GetSavedLocationsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetSavedLocationsUseCaseDefinition : Function2<Scope, ParametersHolder, GetSavedLocationsUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetSavedLocationsUseCase =
      GetSavedLocationsUseCase(
    scope.get(
      ILocationRepository::class,
      null,
      null
    )
  )
}

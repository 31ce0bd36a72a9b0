/*
 * Koin definition that builds GetPickupLocationsUseCase from the RemoteConfigRepository, not from
 * ILocationRepository, which the saved-location and address definitions use.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.firebase.RemoteConfigRepository
import com.zenravel.customer.firebase.usecase.GetPickupLocationsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetPickupLocationsUseCaseDefinition : Function2<Scope, ParametersHolder, GetPickupLocationsUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetPickupLocationsUseCase =
      GetPickupLocationsUseCase(
    scope.get(
      RemoteConfigRepository::class,
      null,
      null
    )
  )
}

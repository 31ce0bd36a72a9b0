/*
 * Koin definition that constructs GetLocationDetailsUseCase with the unqualified
 * ILocationRepository. Resolution happens when invoke runs, so a missing binding throws at
 * injection rather than at module load.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.location.ILocationRepository
import com.zenravel.customer.domain.usecase.GetLocationDetailsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetLocationDetailsUseCaseDefinition : Function2<Scope, ParametersHolder, GetLocationDetailsUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetLocationDetailsUseCase =
      GetLocationDetailsUseCase(
    scope.get(
      ILocationRepository::class,
      null,
      null
    )
  )
}

/*
 * Wires SaveAddressUseCase to the ILocationRepository singleton, which SearchAddressUseCase also
 * receives.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.location.ILocationRepository
import com.zenravel.customer.domain.usecase.SaveAddressUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveAddressUseCaseDefinition : Function2<Scope, ParametersHolder, SaveAddressUseCase> {
  /**
   * Explicit null qualifier and parameters select the default ILocationRepository binding with
   * nothing forwarded.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SaveAddressUseCase = SaveAddressUseCase(
    scope.get(
      ILocationRepository::class,
      null,
      null
    )
  )
}

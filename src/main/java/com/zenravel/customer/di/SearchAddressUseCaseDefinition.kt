/*
 * Gives SearchAddressUseCase the ILocationRepository singleton, built from the Yelo and Google
 * services, IUserRepository and ByteAppPlatform.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.location.ILocationRepository
import com.zenravel.customer.domain.usecase.SearchAddressUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchAddressUseCaseDefinition : Function2<Scope, ParametersHolder, SearchAddressUseCase> {
  /**
   * Unqualified lookup with no parameters forwarded.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SearchAddressUseCase = SearchAddressUseCase(
    scope.get(
      ILocationRepository::class,
      null,
      null
    )
  )
}

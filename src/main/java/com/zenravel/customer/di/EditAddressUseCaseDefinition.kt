/*
 * Koin definition constructing EditAddressUseCase over the unqualified ILocationRepository
 * binding, the same repository type the other location use case definitions resolve.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.location.ILocationRepository
import com.zenravel.customer.domain.usecase.EditAddressUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EditAddressUseCaseDefinition : Function2<Scope, ParametersHolder, EditAddressUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): EditAddressUseCase = EditAddressUseCase(
    scope.get(
      ILocationRepository::class,
      null,
      null
    )
  )
}

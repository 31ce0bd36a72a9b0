/*
 * Koin definition constructing GetProductsUseCase from IHomeFragmentRepository.
 * GetFilteredFavProductsUseCaseDefinition resolves this use case as one of its own dependencies.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.home.IHomeFragmentRepository
import com.zenravel.customer.domain.usecase.GetProductsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetProductsUseCaseDefinition : Function2<Scope, ParametersHolder, GetProductsUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetProductsUseCase =
      GetProductsUseCase(
    scope.get(
      IHomeFragmentRepository::class,
      null,
      null
    )
  )
}

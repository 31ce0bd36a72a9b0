/*
 * Creates PastOrderUseCase from the IHomeFragmentRepository binding; caller-supplied parameters
 * are dropped.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.home.IHomeFragmentRepository
import com.zenravel.customer.domain.usecase.PastOrderUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PastOrderUseCaseDefinition : Function2<Scope, ParametersHolder, PastOrderUseCase> {
  /**
   * Positional nulls mean no qualifier and no parameters for the repository lookup.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): PastOrderUseCase = PastOrderUseCase(
    scope.get(
      IHomeFragmentRepository::class,
      null,
      null
    )
  )
}

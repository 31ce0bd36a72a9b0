/*
 * Wires UpdateProfileUseCase to IHomeFragmentRepository rather than to IProfileRepository.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.home.IHomeFragmentRepository
import com.zenravel.customer.domain.usecase.UpdateProfileUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateProfileUseCaseDefinition : Function2<Scope, ParametersHolder, UpdateProfileUseCase> {
  /**
   * Positional nulls mean no qualifier and no parameters for the repository lookup.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateProfileUseCase = UpdateProfileUseCase(
    scope.get(
      IHomeFragmentRepository::class,
      null,
      null
    )
  )
}

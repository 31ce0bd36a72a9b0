/*
 * Supplies SubmitBugUseCase with the IHomeFragmentRepository singleton resolved from the current
 * scope.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.home.IHomeFragmentRepository
import com.zenravel.customer.domain.usecase.SubmitBugUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SubmitBugUseCaseDefinition : (Scope, ParametersHolder) -> SubmitBugUseCase {
  /**
   * Only the repository is looked up; parameters are unused.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SubmitBugUseCase =
      SubmitBugUseCase(
          scope.get<IHomeFragmentRepository>()
      )
}

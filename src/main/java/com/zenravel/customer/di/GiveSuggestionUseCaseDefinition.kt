/*
 * Koin definition constructing GiveSuggestionUseCase from the IHomeFragmentRepository in the
 * scope. Any parameters passed at injection time are ignored.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.home.IHomeFragmentRepository
import com.zenravel.customer.domain.usecase.GiveSuggestionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GiveSuggestionUseCaseDefinition : (Scope, ParametersHolder) -> GiveSuggestionUseCase {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GiveSuggestionUseCase =
      GiveSuggestionUseCase(
          scope.get<IHomeFragmentRepository>()
      )
}

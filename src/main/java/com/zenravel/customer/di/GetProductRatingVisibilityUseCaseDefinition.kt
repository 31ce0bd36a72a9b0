/*
 * Koin definition that builds GetProductRatingVisibilityUseCase from the scope's
 * RemoteConfigRepository. A new use case is constructed on every invocation, and any caching
 * depends on how the definition is registered.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.firebase.RemoteConfigRepository
import com.zenravel.customer.firebase.usecase.GetProductRatingVisibilityUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetProductRatingVisibilityUseCaseDefinition : (Scope, ParametersHolder) ->
    GetProductRatingVisibilityUseCase {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetProductRatingVisibilityUseCase =
      GetProductRatingVisibilityUseCase(
          scope.get<RemoteConfigRepository>()
      )
}

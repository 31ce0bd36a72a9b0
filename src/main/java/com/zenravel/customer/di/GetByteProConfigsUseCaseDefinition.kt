/*
 * Koin definition creating GetByteProConfigsUseCase with the scope's RemoteConfigRepository. It
 * uses the reified get, so the type comes from the type argument rather than from a KClass.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.firebase.RemoteConfigRepository
import com.zenravel.customer.firebase.usecase.GetByteProConfigsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetByteProConfigsUseCaseDefinition : (Scope, ParametersHolder) ->
    GetByteProConfigsUseCase {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetByteProConfigsUseCase =
      GetByteProConfigsUseCase(
          scope.get<RemoteConfigRepository>()
      )
}

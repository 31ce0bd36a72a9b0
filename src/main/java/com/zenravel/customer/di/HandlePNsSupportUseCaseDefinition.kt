/*
 * Koin definition that builds HandlePNsSupportUseCase from IChatSupportRepository, the same
 * repository that ChatIconVisibilityUseCaseDefinition and GetAndStoreFirebaseTokenDefinition
 * resolve.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.chatsupport.IChatSupportRepository
import com.zenravel.customer.domain.usecase.chatsupport.HandlePNsSupportUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HandlePNsSupportUseCaseDefinition : (Scope, ParametersHolder) -> HandlePNsSupportUseCase {
  override fun invoke(scope: Scope, parameters: ParametersHolder): HandlePNsSupportUseCase =
      HandlePNsSupportUseCase(
          scope.get<IChatSupportRepository>()
      )
}

/*
 * Builds LogoutSupportUseCase on the IChatSupportRepository singleton, the same instance the chat
 * support login and update use cases receive.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.chatsupport.IChatSupportRepository
import com.zenravel.customer.domain.usecase.chatsupport.LogoutSupportUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LogoutSupportUseCaseDefinition : (Scope, ParametersHolder) -> LogoutSupportUseCase {
  /**
   * The parameters holder is ignored; only the repository is resolved.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): LogoutSupportUseCase =
      LogoutSupportUseCase(
          scope.get<IChatSupportRepository>()
      )
}

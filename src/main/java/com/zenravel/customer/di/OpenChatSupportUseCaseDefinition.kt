/*
 * Creates OpenChatSupportUseCase on the container's IChatSupportRepository, shared with the other
 * chat support use cases.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.chatsupport.IChatSupportRepository
import com.zenravel.customer.domain.usecase.chatsupport.OpenChatSupportUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OpenChatSupportUseCaseDefinition : (Scope, ParametersHolder) ->
    OpenChatSupportUseCase {
  /**
   * Only the repository is resolved; caller parameters are ignored.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): OpenChatSupportUseCase =
      OpenChatSupportUseCase(
          scope.get<IChatSupportRepository>()
      )
}

/*
 * Koin definition that builds ChatIconVisibilityUseCase over the scope's IChatSupportRepository.
 * The ParametersHolder is ignored, so parameters passed at injection time have no effect.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.chatsupport.IChatSupportRepository
import com.zenravel.customer.domain.usecase.chatsupport.ChatIconVisibilityUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChatIconVisibilityUseCaseDefinition : (Scope, ParametersHolder) -> ChatIconVisibilityUseCase {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ChatIconVisibilityUseCase =
      ChatIconVisibilityUseCase(
          scope.get<IChatSupportRepository>()
      )
}

/*
 * Creates LoginAuthorisedUserSupportUseCase around the IChatSupportRepository held by Koin; the
 * parameters holder is never read.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.chatsupport.IChatSupportRepository
import com.zenravel.customer.domain.usecase.chatsupport.LoginAuthorisedUserSupportUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginAuthorisedUserSupportUseCaseDefinition : (Scope, ParametersHolder) -> LoginAuthorisedUserSupportUseCase {
  /**
   * The repository is bound as single, so this use case shares one instance with every other
   * consumer of IChatSupportRepository.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): LoginAuthorisedUserSupportUseCase =
      LoginAuthorisedUserSupportUseCase(
          scope.get<IChatSupportRepository>()
      )
}

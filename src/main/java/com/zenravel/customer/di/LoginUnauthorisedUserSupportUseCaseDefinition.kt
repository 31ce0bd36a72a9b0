/*
 * Creates LoginUnauthorisedUserSupportUseCase on the container's IChatSupportRepository; any
 * parameters supplied at injection are dropped.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.chatsupport.IChatSupportRepository
import com.zenravel.customer.domain.usecase.chatsupport.LoginUnauthorisedUserSupportUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginUnauthorisedUserSupportUseCaseDefinition : (Scope, ParametersHolder) -> LoginUnauthorisedUserSupportUseCase {
  /**
   * Shares that repository singleton with the authorised-login, update, logout and open-chat
   * support use cases.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): LoginUnauthorisedUserSupportUseCase =
      LoginUnauthorisedUserSupportUseCase(
          scope.get<IChatSupportRepository>()
      )
}

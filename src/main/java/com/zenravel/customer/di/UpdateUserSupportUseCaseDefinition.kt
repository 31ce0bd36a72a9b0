/*
 * Creates UpdateUserSupportUseCase around the IChatSupportRepository singleton, shared with the
 * chat support login, logout and open use cases.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.chatsupport.IChatSupportRepository
import com.zenravel.customer.domain.usecase.chatsupport.UpdateUserSupportUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateUserSupportUseCaseDefinition : (Scope, ParametersHolder) -> UpdateUserSupportUseCase {
  /**
   * The parameters holder is ignored.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateUserSupportUseCase =
      UpdateUserSupportUseCase(
          scope.get<IChatSupportRepository>()
      )
}

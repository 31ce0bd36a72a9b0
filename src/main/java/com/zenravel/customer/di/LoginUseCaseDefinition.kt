/*
 * Wires LoginUseCase to the ILoginRepository singleton; parameters passed by the caller go unused.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.login.ILoginRepository
import com.zenravel.customer.domain.usecase.LoginUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginUseCaseDefinition : Function2<Scope, ParametersHolder, LoginUseCase> {
  /**
   * The class-based get with two nulls means no qualifier and no forwarded parameters.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): LoginUseCase = LoginUseCase(
    scope.get(
      ILoginRepository::class,
      null,
      null
    )
  )
}

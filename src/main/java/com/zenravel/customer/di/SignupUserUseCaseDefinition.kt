/*
 * Wires SignupUserUseCase to the ISignUpRepository singleton registered by
 * RepositoryModuleDeclaration.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.signup.ISignUpRepository
import com.zenravel.customer.domain.usecase.SignupUserUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SignupUserUseCaseDefinition : Function2<Scope, ParametersHolder, SignupUserUseCase> {
  /**
   * Nulls mean no qualifier and no parameters for the lookup.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SignupUserUseCase = SignupUserUseCase(
    scope.get(
      ISignUpRepository::class,
      null,
      null
    )
  )
}

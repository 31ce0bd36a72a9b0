/*
 * Produces LoginViaAccessTokenUseCase backed by IOtpRepository rather than ILoginRepository,
 * resolved from the current Koin scope.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.otp.IOtpRepository
import com.zenravel.customer.domain.usecase.LoginViaAccessTokenUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginViaAccessTokenUseCaseDefinition : (Scope, ParametersHolder) -> LoginViaAccessTokenUseCase {
  /**
   * Koin throws here if IOtpRepository has no definition when this use case is first requested.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): LoginViaAccessTokenUseCase =
      LoginViaAccessTokenUseCase(
          scope.get<IOtpRepository>()
      )
}

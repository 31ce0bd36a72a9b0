/*
 * Koin definition that builds GetSplashScreenTextsUseCase from the scope's RemoteConfigRepository.
 * The parameters argument is never read, so callers need not pass any.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.firebase.RemoteConfigRepository
import com.zenravel.customer.firebase.usecase.GetSplashScreenTextsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetSplashScreenTextsUseCaseDefinition : (Scope, ParametersHolder) ->
    GetSplashScreenTextsUseCase {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetSplashScreenTextsUseCase =
      GetSplashScreenTextsUseCase(
          scope.get<RemoteConfigRepository>()
      )
}

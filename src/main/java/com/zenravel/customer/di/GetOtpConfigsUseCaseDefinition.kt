/*
 * Koin definition constructing GetOtpConfigsUseCase around the RemoteConfigRepository, fetched by
 * class with an explicit null qualifier and null parameters. This is equivalent to the reified
 * scope.get call.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.firebase.RemoteConfigRepository
import com.zenravel.customer.firebase.usecase.GetOtpConfigsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetOtpConfigsUseCaseDefinition : Function2<Scope, ParametersHolder, GetOtpConfigsUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetOtpConfigsUseCase = GetOtpConfigsUseCase(
    scope.get(
      RemoteConfigRepository::class,
      null,
      null
    )
  )
}

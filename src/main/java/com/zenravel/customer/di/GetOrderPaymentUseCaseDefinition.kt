/*
 * Koin definition that builds GetOrderPaymentUseCase from the RemoteConfigRepository, not from the
 * checkout repository that the checkout payment use cases take.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.firebase.RemoteConfigRepository
import com.zenravel.customer.firebase.usecase.GetOrderPaymentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetOrderPaymentUseCaseDefinition : Function2<Scope, ParametersHolder, GetOrderPaymentUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetOrderPaymentUseCase =
      GetOrderPaymentUseCase(
    scope.get(
      RemoteConfigRepository::class,
      null,
      null
    )
  )
}

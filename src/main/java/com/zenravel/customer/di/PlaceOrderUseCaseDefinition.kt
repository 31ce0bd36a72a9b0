/*
 * Wires PlaceOrderUseCase to the ICheckoutRepository singleton, the same instance
 * IncreaseProductQuantityUseCase receives.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.checkout.ICheckoutRepository
import com.zenravel.customer.domain.usecase.checkout.PlaceOrderUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PlaceOrderUseCaseDefinition : Function2<Scope, ParametersHolder, PlaceOrderUseCase> {
    /**
     * Koin throws if ICheckoutRepository is unregistered when this use case is first requested.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = PlaceOrderUseCase(scope.get(
        clazz = ICheckoutRepository::class,
        qualifier = null,
        parameters = null
    ))
}

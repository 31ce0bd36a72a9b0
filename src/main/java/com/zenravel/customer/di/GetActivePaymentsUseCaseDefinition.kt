/*
 * Koin definition producing GetActivePaymentsUseCase with the ICheckoutRepository resolved at
 * invoke time. If no ICheckoutRepository is bound, scope.get throws instead of returning null.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.checkout.ICheckoutRepository
import com.zenravel.customer.domain.usecase.checkout.GetActivePaymentsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetActivePaymentsUseCaseDefinition : Function2<Scope, ParametersHolder, GetActivePaymentsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetActivePaymentsUseCase(scope.get(
        clazz = ICheckoutRepository::class,
        qualifier = null,
        parameters = null
    ))
}

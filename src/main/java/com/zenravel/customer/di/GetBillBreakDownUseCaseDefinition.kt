/*
 * Koin definition that constructs GetBillBreakDownUseCase from the unqualified
 * ICheckoutRepository, the same checkout binding that the cart and payment use case definitions
 * here resolve.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.checkout.ICheckoutRepository
import com.zenravel.customer.domain.usecase.checkout.GetBillBreakDownUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetBillBreakDownUseCaseDefinition : Function2<Scope, ParametersHolder, GetBillBreakDownUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetBillBreakDownUseCase(scope.get(
        clazz = ICheckoutRepository::class,
        qualifier = null,
        parameters = null
    ))
}

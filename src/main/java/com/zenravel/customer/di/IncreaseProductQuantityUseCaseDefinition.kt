/*
 * Supplies Koin with an IncreaseProductQuantityUseCase wired to whichever ICheckoutRepository the
 * container holds, ignoring any parameters passed at injection.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.checkout.ICheckoutRepository
import com.zenravel.customer.domain.usecase.checkout.IncreaseProductQuantityUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IncreaseProductQuantityUseCaseDefinition : Function2<Scope, ParametersHolder, IncreaseProductQuantityUseCase> {
    /**
     * A get with null qualifier and parameters resolves the unqualified ICheckoutRepository
     * binding; Koin throws if none is registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = IncreaseProductQuantityUseCase(scope.get(
        clazz = ICheckoutRepository::class,
        qualifier = null,
        parameters = null
    ))
}

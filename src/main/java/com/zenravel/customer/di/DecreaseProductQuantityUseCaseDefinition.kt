/*
 * Koin definition that creates DecreaseProductQuantityUseCase with the unqualified
 * ICheckoutRepository. Its return type is inferred from the constructor call, which still
 * satisfies the Function2 result type.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.checkout.ICheckoutRepository
import com.zenravel.customer.domain.usecase.checkout.DecreaseProductQuantityUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DecreaseProductQuantityUseCaseDefinition : Function2<Scope, ParametersHolder, DecreaseProductQuantityUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = DecreaseProductQuantityUseCase(scope.get(
        clazz = ICheckoutRepository::class,
        qualifier = null,
        parameters = null
    ))
}

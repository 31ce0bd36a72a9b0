/*
 * Koin definition that builds ClearCartUseCase from two unqualified lookups, ICheckoutRepository
 * and then IUserRepository.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.data.repository.checkout.ICheckoutRepository
import com.zenravel.customer.domain.usecase.checkout.ClearCartUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ClearCartUseCaseDefinition : Function2<Scope, ParametersHolder, ClearCartUseCase> {
    /**
     * The named arguments only spell out scope.get's defaults of no qualifier and no parameters.
     * The constructor receives the repositories in the order written.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ClearCartUseCase(scope.get(
        clazz = ICheckoutRepository::class,
        qualifier = null,
        parameters = null
    ),
        scope.get(
            clazz = IUserRepository::class,
            qualifier = null,
            parameters = null
        )
    )
}

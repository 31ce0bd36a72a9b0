/*
 * Koin definition that builds GetCartDataFromLocalStorageUseCase from the user repository and
 * CartManager.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.local.cart.CartManager
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.usecase.checkout.GetCartDataFromLocalStorageUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetCartDataFromLocalStorageUseCaseDefinition : Function2<Scope, ParametersHolder, GetCartDataFromLocalStorageUseCase> {
    /**
     * Each get names its class explicitly, but its returned type is inferred from the constructor
     * parameter it fills. The clazz given must therefore match that parameter's position:
     * IUserRepository first, CartManager second.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetCartDataFromLocalStorageUseCase(scope.get(
        clazz = IUserRepository::class,
        qualifier = null,
        parameters = null
    ), scope.get(
        clazz = CartManager::class,
        qualifier = null,
        parameters = null
    ))
}

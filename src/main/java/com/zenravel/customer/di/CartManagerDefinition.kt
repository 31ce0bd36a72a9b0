/*
 * Koin definition that constructs CartManager from the scope's IUserRepository.
 * GetDataModuleDeclaration registers it as a single, so one CartManager is shared.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.local.cart.CartManager
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CartManagerDefinition : (Scope, ParametersHolder) -> CartManager {
    override fun invoke(scope: Scope, params: ParametersHolder): CartManager = CartManager(scope.get<IUserRepository>())
}

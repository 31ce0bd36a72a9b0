/*
 * Koin definition binding ICheckoutRepository to CheckoutRepositoryImpl, built from the Yelo
 * service, the user repository, CartManager and ByteAppPlatform in that constructor order.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.local.cart.CartManager
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.data.remote.microservices.yelo.IYeloService
import com.zenravel.customer.data.repository.checkout.CheckoutRepositoryImpl
import com.zenravel.customer.data.repository.checkout.ICheckoutRepository
import com.zenravel.customer.platform.ByteAppPlatform
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CheckoutRepositoryDefinition : (Scope, ParametersHolder) -> ICheckoutRepository {
    /**
     * All four lookups are unqualified and resolved at invoke time. CartManager is the single from
     * GetDataModuleDeclaration, so this repository gets the same CartManager instance that other
     * definitions resolve.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ICheckoutRepository = CheckoutRepositoryImpl(
        scope.get<IYeloService>(),
        scope.get<IUserRepository>(),
        scope.get<CartManager>(),
        scope.get<ByteAppPlatform>()
    )
}

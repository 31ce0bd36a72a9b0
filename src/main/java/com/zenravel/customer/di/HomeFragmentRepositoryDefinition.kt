/*
 * Koin definition binding IHomeFragmentRepository to HomeFragmentRepository, built from the Yelo
 * service, the user repository and ByteAppPlatform.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.data.remote.microservices.yelo.IYeloService
import com.zenravel.customer.data.repository.home.HomeFragmentRepository
import com.zenravel.customer.data.repository.home.IHomeFragmentRepository
import com.zenravel.customer.platform.ByteAppPlatform
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeFragmentRepositoryDefinition : (Scope, ParametersHolder) -> IHomeFragmentRepository {
    /**
     * These are the same dependencies as CheckoutRepositoryDefinition minus CartManager. Each get
     * is unqualified and throws at resolution time if its type is not bound.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): IHomeFragmentRepository = HomeFragmentRepository(
        scope.get<IYeloService>(),
        scope.get<IUserRepository>(),
        scope.get<ByteAppPlatform>()
    )
}

/*
 * Constructs the ILocationRepository implementation from the Yelo service, the Google service, the
 * local user repository and ByteAppPlatform, all resolved from the same Koin scope.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.data.remote.microservices.google.IGoogleService
import com.zenravel.customer.data.remote.microservices.yelo.IYeloService
import com.zenravel.customer.data.repository.location.ILocationRepository
import com.zenravel.customer.data.repository.location.LocationRepository
import com.zenravel.customer.platform.ByteAppPlatform
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LocationRepositoryDefinition : (Scope, ParametersHolder) -> ILocationRepository {
    /**
     * Arguments are positional, so they must follow LocationRepository's constructor order; any
     * unregistered type makes Koin throw here.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ILocationRepository = LocationRepository(
        scope.get<IYeloService>(),
        scope.get<IGoogleService>(),
        scope.get<IUserRepository>(),
        scope.get<ByteAppPlatform>()
    )
}

/*
 * Builds the IProfileRepository implementation from the Yelo service, the local IUserRepository
 * and ByteAppPlatform, looked up when the singleton is first requested.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.data.remote.microservices.yelo.IYeloService
import com.zenravel.customer.data.repository.logout.IProfileRepository
import com.zenravel.customer.data.repository.logout.ProfileRepository
import com.zenravel.customer.platform.ByteAppPlatform
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileRepositoryDefinition : (Scope, ParametersHolder) -> IProfileRepository {
    /**
     * Positional arguments must stay in ProfileRepository's constructor order; params is never
     * read.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): IProfileRepository = ProfileRepository(
        scope.get<IYeloService>(),
        scope.get<IUserRepository>(),
        scope.get<ByteAppPlatform>()
    )
}

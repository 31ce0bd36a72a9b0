/*
 * Builds ISignUpRepository from the Yelo service, the local IUserRepository and ByteAppPlatform,
 * each resolved from Koin when the singleton is first requested.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.data.remote.microservices.yelo.IYeloService
import com.zenravel.customer.data.repository.signup.ISignUpRepository
import com.zenravel.customer.data.repository.signup.SignUpRepository
import com.zenravel.customer.platform.ByteAppPlatform
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SignUpRepositoryDefinition : (Scope, ParametersHolder) -> ISignUpRepository {
    /**
     * Positional arguments must follow SignUpRepository's constructor order; params is never read.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ISignUpRepository = SignUpRepository(
        scope.get<IYeloService>(),
        scope.get<IUserRepository>(),
        scope.get<ByteAppPlatform>()
    )
}

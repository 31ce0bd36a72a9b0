/*
 * Builds ILoginRepository from the Yelo remote service, the local IUserRepository and
 * ByteAppPlatform, each looked up in Koin when the singleton is first requested.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.data.remote.microservices.yelo.IYeloService
import com.zenravel.customer.data.repository.login.ILoginRepository
import com.zenravel.customer.data.repository.login.LoginRepository
import com.zenravel.customer.platform.ByteAppPlatform
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginRepositoryDefinition : (Scope, ParametersHolder) -> ILoginRepository {
    /**
     * The same three dependencies, in the same order, feed the OTP, sign-up and profile repository
     * definitions.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ILoginRepository = LoginRepository(
        scope.get<IYeloService>(),
        scope.get<IUserRepository>(),
        scope.get<ByteAppPlatform>()
    )
}

/*
 * Builds IOtpRepository from the Yelo service, the stored IUserRepository and ByteAppPlatform, all
 * pulled from Koin when the singleton is first requested.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.data.remote.microservices.yelo.IYeloService
import com.zenravel.customer.data.repository.otp.IOtpRepository
import com.zenravel.customer.data.repository.otp.OtpRepository
import com.zenravel.customer.platform.ByteAppPlatform
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OtpRepositoryDefinition : (Scope, ParametersHolder) -> IOtpRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): IOtpRepository {
        // Named arguments bind each dependency to its constructor parameter, so reordering these
        // lines cannot swap values.
        return OtpRepository(
            serviceImpl = scope.get<IYeloService>(),
            iUserRepository = scope.get<IUserRepository>(),
            byteAppPlatform = scope.get<ByteAppPlatform>()
        )
    }
}

/*
 * Builds the object Koin hands out for IRemoteConfigRepository by constructing a new
 * RemoteConfigRepository that takes no injected dependencies.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.firebase.IRemoteConfigRepository
import com.zenravel.customer.data.repository.firebase.RemoteConfigRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IRemoteConfigRepositoryDefinition : (Scope, ParametersHolder) -> IRemoteConfigRepository {
    /**
     * Scope and params are never read; as a single binding, this runs once per Koin application.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): IRemoteConfigRepository =
        RemoteConfigRepository()
}

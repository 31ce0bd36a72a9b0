/*
 * Constructs a RemoteConfigRepository with no dependencies for the binding keyed by the concrete
 * class, separate from the interface binding.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.firebase.RemoteConfigRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemoteConfigRepositoryDefinition : (Scope, ParametersHolder) -> RemoteConfigRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): RemoteConfigRepository =
        RemoteConfigRepository()
}

package com.zenravel.customer.di

import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.data.local.userdata.UserSessionManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** The user repository is the session manager itself (one instance behind both types). */
internal object UserRepositoryDefinition : (Scope, ParametersHolder) -> IUserRepository {
    /**
     * The instance returned is whatever this scope holds for UserSessionManager, so the two types
     * share only what that binding shares.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): IUserRepository = scope.get<UserSessionManager>()
}

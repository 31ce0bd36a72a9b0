/*
 * Builds a UserSessionManager with no arguments for Koin, ignoring scope and parameters; the
 * IUserRepository definition gets its instance by resolving this type.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.local.userdata.UserSessionManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserSessionManagerDefinition : (Scope, ParametersHolder) -> UserSessionManager {
    override fun invoke(scope: Scope, params: ParametersHolder): UserSessionManager = UserSessionManager()
}

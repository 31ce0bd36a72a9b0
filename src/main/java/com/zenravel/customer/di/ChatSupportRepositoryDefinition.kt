/*
 * Koin definition binding IChatSupportRepository to ChatSupportRepository, which takes the scope's
 * IUserRepository and IntercomManager.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.data.repository.chatsupport.ChatSupportRepository
import com.zenravel.customer.data.repository.chatsupport.IChatSupportRepository
import com.zenravel.customer.intercom.IntercomManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChatSupportRepositoryDefinition : (Scope, ParametersHolder) -> IChatSupportRepository {
    /**
     * Argument order matches the constructor: the user repository first, then IntercomManager.
     * Resolution throws if either is not registered in Koin.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): IChatSupportRepository =
        ChatSupportRepository(
            scope.get<IUserRepository>(),
            scope.get<IntercomManager>()
        )
}

/*
 * Supplies LogoutUserUseCase with IProfileRepository from the logout repository package, not with
 * the chat support repository.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.logout.IProfileRepository
import com.zenravel.customer.domain.usecase.LogoutUserUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LogoutUserUseCaseDefinition : Function2<Scope, ParametersHolder, LogoutUserUseCase> {
    /**
     * Named clazz, qualifier and parameters arguments select the unqualified binding with nothing
     * forwarded.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = LogoutUserUseCase(scope.get(
        clazz = IProfileRepository::class,
        qualifier = null,
        parameters = null
    ))
}

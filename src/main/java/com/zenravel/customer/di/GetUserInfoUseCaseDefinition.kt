/*
 * Koin definition that wraps the scope's IUserRepository in a GetUserInfoUseCase. Because
 * IUserRepository is registered as a single, every such use case shares one repository.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.usecase.GetUserInfoUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetUserInfoUseCaseDefinition : Function2<Scope, ParametersHolder, GetUserInfoUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetUserInfoUseCase  = GetUserInfoUseCase(scope.get<IUserRepository>())
}

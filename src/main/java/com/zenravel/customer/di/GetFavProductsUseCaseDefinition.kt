/*
 * Koin definition that builds GetFavProductsUseCase from the IUserRepository in the scope,
 * ignoring any injection parameters in the ParametersHolder.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.usecase.GetFavProductsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetFavProductsUseCaseDefinition: Function2<Scope, ParametersHolder, GetFavProductsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetFavProductsUseCase =
        GetFavProductsUseCase(scope.get<IUserRepository>())
}

/*
 * Koin definition that builds GetFilteredFavProductsUseCase from IUserRepository and another use
 * case, GetProductsUseCase. The shown definition for GetProductsUseCase in turn resolves
 * IHomeFragmentRepository.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.usecase.GetFilteredFavProductsUseCase
import com.zenravel.customer.domain.usecase.GetProductsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetFilteredFavProductsUseCaseDefinition : Function2<Scope, ParametersHolder, GetFilteredFavProductsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetFilteredFavProductsUseCase =
        GetFilteredFavProductsUseCase(scope.get<IUserRepository>(), scope.get<GetProductsUseCase>())
}

/*
 * Koin definition creating FavouriteMarketStoreFrontUseCase from the scope's
 * IHomeFragmentRepository, which HomeFragmentRepositoryDefinition can build. No injection
 * parameters are read.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.home.IHomeFragmentRepository
import com.zenravel.customer.domain.usecase.FavouriteMarketStoreFrontUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FavouriteMarketStoreFrontUseCaseDefinition : Function2<Scope, ParametersHolder,
        FavouriteMarketStoreFrontUseCase> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): FavouriteMarketStoreFrontUseCase =
        FavouriteMarketStoreFrontUseCase(scope.get<IHomeFragmentRepository>())
}

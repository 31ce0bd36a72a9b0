package com.zenravel.customer.di

import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.usecase.GetFilteredFavProductsUseCase
import com.zenravel.customer.domain.usecase.GetProductsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleUseCaseModuleClosure1x55 : Function2<Scope, ParametersHolder, GetFilteredFavProductsUseCase> {
    override fun invoke(_scope: Scope, it: ParametersHolder): GetFilteredFavProductsUseCase =
        GetFilteredFavProductsUseCase(_scope.get<IUserRepository>(), _scope.get<GetProductsUseCase>())
}

package com.zenravel.customer.di

import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.usecase.GetFavProductsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleUseCaseModuleClosure1x54: Function2<Scope, ParametersHolder, GetFavProductsUseCase> {
    override fun invoke(_scope: Scope, it: ParametersHolder): GetFavProductsUseCase =
        GetFavProductsUseCase(_scope.get<IUserRepository>())
}

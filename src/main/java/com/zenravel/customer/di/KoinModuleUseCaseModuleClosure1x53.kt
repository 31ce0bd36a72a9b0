package com.zenravel.customer.di

import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.usecase.RemoveProductFromFavourite
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleUseCaseModuleClosure1x53: Function2<Scope, ParametersHolder,
        RemoveProductFromFavourite> {

    override fun invoke(_scope: Scope, it: ParametersHolder): RemoveProductFromFavourite =
        RemoveProductFromFavourite(_scope.get<IUserRepository>())
}

package com.zenravel.customer.di

import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.usecase.UpsertByteProPackageToCartUsecase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleUseCaseModuleClosure1x51: Function2<Scope, ParametersHolder,
        UpsertByteProPackageToCartUsecase> {

    override fun invoke(_scope: Scope, it: ParametersHolder): UpsertByteProPackageToCartUsecase =
        UpsertByteProPackageToCartUsecase(_scope.get<IUserRepository>())
}

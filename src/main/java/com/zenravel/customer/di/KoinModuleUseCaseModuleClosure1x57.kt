package com.zenravel.customer.di

import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.usecase.ClearByteProPackageFromCartUsecase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleUseCaseModuleClosure1x57: Function2<Scope, ParametersHolder, ClearByteProPackageFromCartUsecase> {
    override fun invoke(_scope: Scope, it: ParametersHolder): ClearByteProPackageFromCartUsecase =
        ClearByteProPackageFromCartUsecase(_scope.get<IUserRepository>())
}

package com.zenravel.customer.di

import com.zenravel.customer.data.repository.home.IHomeFragmentRepository
import com.zenravel.customer.domain.usecase.MarketStoreFrontUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleUseCaseModuleClosure1x5 : Function2<Scope, ParametersHolder,
        MarketStoreFrontUseCase> {

    override fun invoke(_scope: Scope, it: ParametersHolder): MarketStoreFrontUseCase =
        MarketStoreFrontUseCase(_scope.get<IHomeFragmentRepository>())
}

package com.zenravel.customer.di

import com.zenravel.customer.data.repository.checkout.ICheckoutRepository
import com.zenravel.customer.domain.usecase.GetByteProRewardsUsecase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleUseCaseModuleClosure1x50 : Function2<Scope, ParametersHolder, GetByteProRewardsUsecase> {
    override fun invoke(_scope: Scope, it: ParametersHolder): GetByteProRewardsUsecase =
        GetByteProRewardsUsecase(_scope.get<ICheckoutRepository>())
}

package com.zenravel.customer.di

import com.zenravel.customer.data.repository.checkout.ICheckoutRepository
import com.zenravel.customer.domain.usecase.checkout.CheckOrCancelPayproOrderUsecase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleUseCaseModuleClosure1x49 : Function2<Scope, ParametersHolder, CheckOrCancelPayproOrderUsecase> {
    override fun invoke(_scope: Scope, it: ParametersHolder): CheckOrCancelPayproOrderUsecase =
        CheckOrCancelPayproOrderUsecase(_scope.get<ICheckoutRepository>())
}

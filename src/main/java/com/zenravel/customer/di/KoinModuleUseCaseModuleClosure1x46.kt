package com.zenravel.customer.di

import com.zenravel.customer.data.repository.home.IHomeFragmentRepository
import com.zenravel.customer.domain.usecase.ReviewOrderUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleUseCaseModuleClosure1x46 : Function2<Scope, ParametersHolder, ReviewOrderUseCase> {
    override fun invoke(_scope: Scope, it: ParametersHolder): ReviewOrderUseCase = ReviewOrderUseCase(_scope.get<IHomeFragmentRepository>())
}

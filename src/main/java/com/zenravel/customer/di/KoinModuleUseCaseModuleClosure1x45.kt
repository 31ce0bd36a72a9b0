package com.zenravel.customer.di

import com.zenravel.customer.data.repository.home.IHomeFragmentRepository
import com.zenravel.customer.domain.usecase.SkipReviewUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleUseCaseModuleClosure1x45 : Function2<Scope, ParametersHolder, SkipReviewUseCase> {
    override fun invoke(_scope: Scope, it: ParametersHolder): SkipReviewUseCase =
        SkipReviewUseCase(
            _scope.get<IHomeFragmentRepository>(),
        )
}

package com.zenravel.customer.di

import com.zenravel.customer.data.repository.home.IHomeFragmentRepository
import com.zenravel.customer.domain.usecase.ReviewOrderOverallUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleUseCaseModuleClosure1x47: Function2<Scope, ParametersHolder, ReviewOrderOverallUseCase> {
    override fun invoke(_scope: Scope, it: ParametersHolder): ReviewOrderOverallUseCase = ReviewOrderOverallUseCase(_scope.get<IHomeFragmentRepository>())
}

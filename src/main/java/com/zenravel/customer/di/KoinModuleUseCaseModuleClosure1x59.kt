package com.zenravel.customer.di

import com.zenravel.customer.data.repository.home.IHomeFragmentRepository
import com.zenravel.customer.domain.usecase.SearchResultsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleUseCaseModuleClosure1x59 : Function2<Scope, ParametersHolder, SearchResultsUseCase> {

    override fun invoke(_scope: Scope, it: ParametersHolder): SearchResultsUseCase =
        SearchResultsUseCase(
            _scope.get<IHomeFragmentRepository>(),
        )
}

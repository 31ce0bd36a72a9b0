/*
 * Creates SearchResultsUseCase from the IHomeFragmentRepository singleton, ignoring caller
 * parameters.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.home.IHomeFragmentRepository
import com.zenravel.customer.domain.usecase.SearchResultsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchResultsUseCaseDefinition : Function2<Scope, ParametersHolder, SearchResultsUseCase> {

    /**
     * The trailing comma in the call is allowed by Kotlin and adds no argument.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchResultsUseCase =
        SearchResultsUseCase(
            scope.get<IHomeFragmentRepository>(),
        )
}

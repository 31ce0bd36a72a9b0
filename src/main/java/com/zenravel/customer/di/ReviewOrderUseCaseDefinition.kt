/*
 * Supplies ReviewOrderUseCase with the container's IHomeFragmentRepository.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.home.IHomeFragmentRepository
import com.zenravel.customer.domain.usecase.ReviewOrderUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReviewOrderUseCaseDefinition : Function2<Scope, ParametersHolder, ReviewOrderUseCase> {
    /**
     * Parameters are ignored, and as a single binding the use case is created once and then
     * reused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReviewOrderUseCase = ReviewOrderUseCase(scope.get<IHomeFragmentRepository>())
}

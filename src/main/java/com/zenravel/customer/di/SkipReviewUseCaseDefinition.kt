/*
 * Creates SkipReviewUseCase on IHomeFragmentRepository, the repository the review use cases also
 * share.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.home.IHomeFragmentRepository
import com.zenravel.customer.domain.usecase.SkipReviewUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SkipReviewUseCaseDefinition : Function2<Scope, ParametersHolder, SkipReviewUseCase> {
    /**
     * Caller parameters are dropped; the trailing comma adds no argument.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SkipReviewUseCase =
        SkipReviewUseCase(
            scope.get<IHomeFragmentRepository>(),
        )
}

/*
 * Creates ReviewOrderOverallUseCase on the IHomeFragmentRepository singleton, the same repository
 * ReviewOrderUseCase receives.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.home.IHomeFragmentRepository
import com.zenravel.customer.domain.usecase.ReviewOrderOverallUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReviewOrderOverallUseCaseDefinition: Function2<Scope, ParametersHolder, ReviewOrderOverallUseCase> {
    /**
     * Only the repository is resolved; the parameters holder is unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReviewOrderOverallUseCase = ReviewOrderOverallUseCase(scope.get<IHomeFragmentRepository>())
}

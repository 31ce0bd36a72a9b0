/*
 * Builds UpcomingRiderDetailsUseCase on the IHomeFragmentRepository singleton; the parameters
 * holder passed at injection is ignored.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.home.IHomeFragmentRepository
import com.zenravel.customer.domain.usecase.UpcomingRiderDetailsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpcomingRiderDetailsUseCaseDefinition : Function2<Scope, ParametersHolder, UpcomingRiderDetailsUseCase> {
    /**
     * Koin throws here if IHomeFragmentRepository is unregistered when this is first requested.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = UpcomingRiderDetailsUseCase(scope.get(
        clazz = IHomeFragmentRepository::class,
        qualifier = null,
        parameters = null
    ))
}

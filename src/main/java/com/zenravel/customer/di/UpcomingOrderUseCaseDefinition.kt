/*
 * Gives UpcomingOrderUseCase the shared IHomeFragmentRepository, the same instance the past-order
 * and review use cases receive.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.home.IHomeFragmentRepository
import com.zenravel.customer.domain.usecase.UpcomingOrderUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpcomingOrderUseCaseDefinition : Function2<Scope, ParametersHolder, UpcomingOrderUseCase> {
    /**
     * Named arguments make the null qualifier and empty parameters of the lookup explicit.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = UpcomingOrderUseCase(scope.get(
        clazz = IHomeFragmentRepository::class,
        qualifier = null,
        parameters = null
    ))
}

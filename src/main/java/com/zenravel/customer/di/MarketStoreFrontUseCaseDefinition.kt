/*
 * Gives Koin a MarketStoreFrontUseCase built on the IHomeFragmentRepository singleton, shared with
 * the order, review and search use cases.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.home.IHomeFragmentRepository
import com.zenravel.customer.domain.usecase.MarketStoreFrontUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MarketStoreFrontUseCaseDefinition : Function2<Scope, ParametersHolder,
        MarketStoreFrontUseCase> {

    /**
     * The parameters holder is never read, so every injection receives the same configured
     * instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MarketStoreFrontUseCase =
        MarketStoreFrontUseCase(scope.get<IHomeFragmentRepository>())
}

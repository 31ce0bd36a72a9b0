/*
 * Gives Koin a PastOrderDetailsUseCase built on the shared IHomeFragmentRepository singleton.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.home.IHomeFragmentRepository
import com.zenravel.customer.domain.usecase.PastOrderDetailsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PastOrderDetailsUseCaseDefinition : Function2<Scope, ParametersHolder, PastOrderDetailsUseCase> {
    /**
     * Explicit null qualifier and parameters select the default repository binding with nothing
     * passed through.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = PastOrderDetailsUseCase(scope.get(
        clazz = IHomeFragmentRepository::class,
        qualifier = null,
        parameters = null
    ))
}

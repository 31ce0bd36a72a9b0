/*
 * Koin definition creating CheckOrCancelPayproOrderUsecase with the ICheckoutRepository from the
 * scope. It reads no injection parameters and needs ICheckoutRepository bound, which
 * CheckoutRepositoryDefinition can provide.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.checkout.ICheckoutRepository
import com.zenravel.customer.domain.usecase.checkout.CheckOrCancelPayproOrderUsecase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CheckOrCancelPayproOrderUsecaseDefinition : Function2<Scope, ParametersHolder, CheckOrCancelPayproOrderUsecase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CheckOrCancelPayproOrderUsecase =
        CheckOrCancelPayproOrderUsecase(scope.get<ICheckoutRepository>())
}

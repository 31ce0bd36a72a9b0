/*
 * Koin definition that builds GetByteProRewardsUsecase from the checkout repository, not the user
 * repository that the other BytePro cart use cases take.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.checkout.ICheckoutRepository
import com.zenravel.customer.domain.usecase.GetByteProRewardsUsecase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetByteProRewardsUsecaseDefinition : Function2<Scope, ParametersHolder, GetByteProRewardsUsecase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetByteProRewardsUsecase =
        GetByteProRewardsUsecase(scope.get<ICheckoutRepository>())
}

/*
 * Koin definition that builds GetByteProPackageFromCartUsecase from IUserRepository only, the same
 * dependency ClearByteProPackageFromCartUsecaseDefinition passes to its counterpart use case.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.usecase.GetByteProPackageFromCartUsecase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetByteProPackageFromCartUsecaseDefinition : Function2<Scope, ParametersHolder, GetByteProPackageFromCartUsecase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetByteProPackageFromCartUsecase =
        GetByteProPackageFromCartUsecase(scope.get<IUserRepository>())
}

/*
 * Koin definition that builds ClearByteProPackageFromCartUsecase from the IUserRepository alone.
 * Unlike ClearCartUseCase, it does not receive the checkout repository, and its ParametersHolder
 * is unused.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.usecase.ClearByteProPackageFromCartUsecase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ClearByteProPackageFromCartUsecaseDefinition: Function2<Scope, ParametersHolder, ClearByteProPackageFromCartUsecase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ClearByteProPackageFromCartUsecase =
        ClearByteProPackageFromCartUsecase(scope.get<IUserRepository>())
}

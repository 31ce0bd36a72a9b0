/*
 * Builds UpsertByteProPackageToCartUsecase directly on IUserRepository from the local datastore
 * sources, not on the checkout or cart repositories.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.usecase.UpsertByteProPackageToCartUsecase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpsertByteProPackageToCartUsecaseDefinition: Function2<Scope, ParametersHolder,
        UpsertByteProPackageToCartUsecase> {

    /**
     * The user repository is resolved from whichever loaded module registers it; parameters are
     * unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpsertByteProPackageToCartUsecase =
        UpsertByteProPackageToCartUsecase(scope.get<IUserRepository>())
}

/*
 * Koin definition that builds a new AddProductToFavourite on each invocation, wiring in the
 * IUserRepository resolved from the calling scope.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.usecase.AddProductToFavourite
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddProductToFavouriteDefinition : Function2<Scope, ParametersHolder, AddProductToFavourite> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AddProductToFavourite =
        AddProductToFavourite(scope.get<IUserRepository>())
}

/*
 * Builds RemoveProductFromFavourite directly on IUserRepository from the local datastore sources,
 * with no repository from RepositoryModuleDeclaration in between.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.usecase.RemoveProductFromFavourite
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemoveProductFromFavouriteDefinition: Function2<Scope, ParametersHolder,
        RemoveProductFromFavourite> {

    /**
     * The parameters holder is ignored; the user repository comes from whichever loaded module
     * registers it.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RemoveProductFromFavourite =
        RemoveProductFromFavourite(scope.get<IUserRepository>())
}

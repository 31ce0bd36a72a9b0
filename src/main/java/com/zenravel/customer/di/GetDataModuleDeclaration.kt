/*
 * Module declaration that registers the local data layer as Koin singletons: DataStore,
 * UserSessionManager, CartManager and IUserRepository, each from its definition object.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.local.cart.CartManager
import com.zenravel.customer.data.local.datastore.DataStore
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.data.local.userdata.UserSessionManager
import org.koin.core.module.Module

internal object GetDataModuleDeclaration : (Module) -> Unit {

    /**
     * Registration order does not constrain construction. CartManager needs IUserRepository, which
     * is registered below it, and single builds lazily on first get.
     */
    override fun invoke(module: Module) {
        module.single<DataStore>(definition = DataStoreDefinition)
        module.single<UserSessionManager>(definition = UserSessionManagerDefinition)
        module.single<CartManager>(definition = CartManagerDefinition)
        module.single<IUserRepository>(definition = UserRepositoryDefinition)
    }
}

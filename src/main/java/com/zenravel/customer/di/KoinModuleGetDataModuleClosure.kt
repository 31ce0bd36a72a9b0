package com.zenravel.customer.di

import com.zenravel.customer.data.local.cart.CartManager
import com.zenravel.customer.data.local.datastore.DataStore
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.data.local.userdata.UserSessionManager
import org.koin.core.module.Module

internal object KoinModuleGetDataModuleClosure : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.single<DataStore>(definition = KoinModuleGetDataModuleClosure1x1)
        module.single<UserSessionManager>(definition = KoinModuleGetDataModuleClosure1x2)
        module.single<CartManager>(definition = KoinModuleGetDataModuleClosure1x3)
        module.single<IUserRepository>(definition = KoinModuleGetDataModuleClosure1x4)
    }
}

package com.zenravel.customer.di

import com.zenravel.customer.data.remote.client.ByteNetworkClient
import io.ktor.client.HttpClient
import org.koin.core.module.Module

internal object KoinModuleNetworkModuleClosure : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.single {
            ByteNetworkClient()
        }

        module.single<HttpClient> {
            createHttpClient(get<ByteNetworkClient>())
        }
    }
}

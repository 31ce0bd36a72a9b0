package com.zenravel.customer.di

import com.zenravel.customer.data.remote.client.GoogleNetworkClient
import io.ktor.client.HttpClient
import org.koin.core.module.Module

internal object KoinModuleGoogleNetworkModuleClosure : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.single {
            GoogleNetworkClient()
        }

        module.single<HttpClient> {
            createGoogleHttpClient(get<GoogleNetworkClient>())
        }
    }
}

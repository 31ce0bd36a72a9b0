/*
 * Module declaration for Google access. It registers a singleton GoogleNetworkClient, an
 * HttpClient built from that client and qualified by its type, and an IGoogleService singleton.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.data.remote.client.GoogleNetworkClient
import com.zenravel.customer.data.remote.microservices.google.GoogleServiceImpl
import com.zenravel.customer.data.remote.microservices.google.IGoogleService
import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named

internal object GoogleNetworkModuleDeclaration : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.single {
            GoogleNetworkClient()
        }

        // Consumers must request this client with named<GoogleNetworkClient>(), which keeps it
        // apart from any unqualified HttpClient binding.
        module.single<HttpClient>(named<GoogleNetworkClient>()) {
            createGoogleHttpClient(get<GoogleNetworkClient>())
        }

        // GoogleServiceImpl receives the GoogleNetworkClient directly, not the qualified
        // HttpClient.
        module.single<IGoogleService> { GoogleServiceImpl(get<GoogleNetworkClient>(), get<IUserRepository>()) }
    }
}

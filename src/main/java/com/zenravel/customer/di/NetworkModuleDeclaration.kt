/*
 * Registers the network client singleton, an HttpClient built from it, and the Yelo service
 * implementation, which receives the client itself.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.remote.client.ByteNetworkClient
import com.zenravel.customer.data.remote.microservices.yelo.IYeloService
import com.zenravel.customer.data.remote.microservices.yelo.YeloServiceImpl
import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named

internal object NetworkModuleDeclaration : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.single {
            ByteNetworkClient()
        }

        // Qualified with named<ByteNetworkClient>(), so a lookup must pass that same qualifier to
        // obtain this HttpClient.
        module.single<HttpClient>(named<ByteNetworkClient>()) {
            createHttpClient(get<ByteNetworkClient>())
        }

        module.single<IYeloService> { YeloServiceImpl(get<ByteNetworkClient>()) }
    }
}

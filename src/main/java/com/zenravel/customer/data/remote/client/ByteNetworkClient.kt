/*
 * Holds the Koin-injected engine and the lazily built Ktor client for the Yelo backend. The base
 * URL comes from YeloServiceEndPoints.BASE_URL.
 */
package com.zenravel.customer.data.remote.client

import com.zenravel.customer.data.remote.microservices.yelo.YeloServiceEndPoints
import com.zenravel.customer.di.createHttpClient
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ByteNetworkClient : KoinComponent {
    val engine: HttpClientEngine by inject()

    val baseUrl: String
        get() = YeloServiceEndPoints.BASE_URL.let { if (it.contains("://")) it else "https://$it" }

    /**
     * Built once, on first use, by createHttpClient from this object's engine and baseUrl.
     */
    val httpClient: HttpClient by lazy { createHttpClient(this) }
}

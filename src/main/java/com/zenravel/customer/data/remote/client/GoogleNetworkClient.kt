/*
 * Same shape as the Yelo client, but for the Places web API. It holds an injected engine, a base
 * URL and a Ktor client built lazily from both.
 */
package com.zenravel.customer.data.remote.client

import com.zenravel.customer.data.remote.microservices.google.GoogleServiceEndPoint
import com.zenravel.customer.di.createGoogleHttpClient
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GoogleNetworkClient : KoinComponent {
    val engine: HttpClientEngine by inject()

    /** The Places web API host; the `google.base.url` setting replaces it. */
    val baseUrl: String
        get() = System.getProperty("google.base.url") ?: "https://${GoogleServiceEndPoint.BASE_URL}"

    /**
     * Built on first use by createGoogleHttpClient. Unlike the Yelo client, it gets no default
     * JSON content type.
     */
    val httpClient: HttpClient by lazy { createGoogleHttpClient(this) }
}

/*
 * Builds the Ktor clients for the two network holders on their injected engines. Both set
 * expectSuccess to false, so error statuses come back as responses for the caller to check rather
 * than as exceptions. Only the Yelo client gives every request a JSON content type by default.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.remote.client.ByteNetworkClient
import com.zenravel.customer.data.remote.client.GoogleNetworkClient
import io.ktor.client.HttpClient
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.ContentType
import io.ktor.http.contentType

fun createHttpClient(byteNetworkClient: ByteNetworkClient): HttpClient =
    HttpClient(byteNetworkClient.engine) {
        expectSuccess = false
        defaultRequest {
            // Relative paths such as the YeloServiceEndPoints constants resolve against this URL.
            url(byteNetworkClient.baseUrl)
            contentType(ContentType.Application.Json)
        }
    }

fun createGoogleHttpClient(googleNetworkClient: GoogleNetworkClient): HttpClient =
    HttpClient(googleNetworkClient.engine) {
        expectSuccess = false
        defaultRequest {
            // No default content type is set here, so each request carries only what its own call
            // sets.
            url(googleNetworkClient.baseUrl)
        }
    }

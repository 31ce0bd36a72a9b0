/*
 * Registers Android-specific singletons with Koin: the Ktor HTTP engine, the preferences
 * DataStore, the location use case, the platform helper and the Firebase token retriever.
 */
package com.zenravel.customer.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.zenravel.customer.getDataStore
import com.zenravel.customer.firebase.FirebaseTokenRetriever
import com.zenravel.customer.platform.ByteAppPlatform
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.android.Android
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import com.zenravel.customer.domain.usecase.CurrentLocationUpdateUseCase

/**
 * Each single is built once, when first requested, and the ones that call androidContext() need
 * the Android context registered with Koin before they are resolved.
 */
fun platformModule() = module {
    single<HttpClientEngine> {
        Android.create()
    }
    single<DataStore<Preferences>> {
        getDataStore(androidContext())
    }
    single {
        CurrentLocationUpdateUseCase(androidContext())
    }
    single {
        ByteAppPlatform(androidContext())
    }
    single { FirebaseTokenRetriever() }
}

package com.zenravel.customer.di

import org.koin.core.KoinApplication

internal object KoinModuleInitKoinClosure : (KoinApplication) -> Unit {

    // Default configuration: does nothing.
    override fun invoke(koinApplication: KoinApplication) {
    }
}

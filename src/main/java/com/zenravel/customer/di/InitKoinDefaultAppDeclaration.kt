/*
 * Default KoinApplication configuration that initKoin applies when its caller supplies none.
 */
package com.zenravel.customer.di

import org.koin.core.KoinApplication

internal object InitKoinDefaultAppDeclaration : (KoinApplication) -> Unit {

    // Default configuration: does nothing.
    override fun invoke(koinApplication: KoinApplication) {
    }
}

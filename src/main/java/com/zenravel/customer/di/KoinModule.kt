/*
 * Starts the global Koin container: initKoin runs a caller-supplied app declaration and then loads
 * seven modules, six of them wrapping the declaration objects defined below.
 */
package com.zenravel.customer.di

import org.koin.core.module.Module
import org.koin.dsl.KoinAppDeclaration
import org.koin.dsl.module
import org.koin.core.context.startKoin

fun initKoin(appDeclaration: KoinAppDeclaration = InitKoinDefaultAppDeclaration) = startKoin {
    // Runs before modules() so a caller can configure the KoinApplication before any definitions
    // are loaded.
    appDeclaration()
    modules(networkModule, googleNetworkModule, managerModule, getDataModule, useCaseModule, repositoryModule, platformModule())
}

val networkModule: Module = module(moduleDeclaration = NetworkModuleDeclaration)

val googleNetworkModule: Module = module(moduleDeclaration = GoogleNetworkModuleDeclaration)

val managerModule: Module = module(moduleDeclaration = ManagerModuleDeclaration)

val getDataModule: Module = module(moduleDeclaration = GetDataModuleDeclaration)

val useCaseModule: Module = module(moduleDeclaration = UseCaseModuleDeclaration)

val repositoryModule: Module = module(moduleDeclaration = RepositoryModuleDeclaration)

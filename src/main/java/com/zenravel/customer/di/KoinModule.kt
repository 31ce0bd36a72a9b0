package com.zenravel.customer.di

import org.koin.core.module.Module
import org.koin.dsl.KoinAppDeclaration
import org.koin.dsl.module
import org.koin.core.context.startKoin

fun initKoin(appDeclaration: KoinAppDeclaration = KoinModuleInitKoinClosure) = startKoin {
    appDeclaration()
    modules(networkModule, googleNetworkModule, managerModule, getDataModule, useCaseModule, repositoryModule, platformModule())
}

val networkModule: Module = module(moduleDeclaration = KoinModuleNetworkModuleClosure)

val googleNetworkModule: Module = module(moduleDeclaration = KoinModuleGoogleNetworkModuleClosure)

val managerModule: Module = module(moduleDeclaration = KoinModuleManagerModuleClosure)

val getDataModule: Module = module(moduleDeclaration = KoinModuleGetDataModuleClosure)

val useCaseModule: Module = module(moduleDeclaration = KoinModuleUseCaseModuleClosure)

val repositoryModule: Module = module(moduleDeclaration = KoinModuleRepositoryModuleClosure)

package com.zenravel.customer.di

import org.koin.core.module.Module
import org.koin.dsl.KoinAppDeclaration
import org.koin.dsl.module
import org.koin.core.context.startKoin

fun initKoin(appDeclaration: KoinAppDeclaration = KoinModuleInitKoinClosure) = startKoin {
    appDeclaration()
    modules(managerModule)
}

val managerModule: Module = module(moduleDeclaration = KoinModuleManagerModuleClosure)

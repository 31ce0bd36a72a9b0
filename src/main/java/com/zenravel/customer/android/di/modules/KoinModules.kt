/*
 * Builds the application's Koin dependency module by running AppModuleDeclaration as its
 * declarations.
 */
package com.zenravel.customer.android.di.modules

import org.koin.core.module.Module
import org.koin.dsl.module

val appModule: Module = module(moduleDeclaration = AppModuleDeclaration)

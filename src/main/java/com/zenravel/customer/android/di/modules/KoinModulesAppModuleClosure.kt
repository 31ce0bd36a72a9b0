package com.zenravel.customer.android.di.modules

import com.zenravel.customer.android.presentation.utils.LocationUtils
import com.zenravel.navigator.NavigationManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/** The app module: view models (viewModel) and the helpers they use (single), one line per definition. */
internal object KoinModulesAppModuleClosure : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.single<NavigationManager>(definition = KoinModulesAppModuleClosure1x29)
        module.single<LocationUtils>(definition = KoinModulesAppModuleClosure1x32)
        module.viewModel(definition = KoinModulesAppModuleClosure1x8)
        module.viewModel(definition = KoinModulesAppModuleClosure1x9)
        module.viewModel(definition = KoinModulesAppModuleClosure1x21)
        module.viewModel(definition = KoinModulesAppModuleClosure1x25)
    }
}

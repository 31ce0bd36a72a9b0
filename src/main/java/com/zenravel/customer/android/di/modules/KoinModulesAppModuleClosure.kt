package com.zenravel.customer.android.di.modules

import com.zenravel.customer.android.presentation.ui.orderandhelp.pagination.OrdersPagination
import com.zenravel.customer.android.presentation.ui.orderandhelp.pagination.TransactionsPagination
import com.zenravel.customer.android.presentation.utils.LocationUtils
import com.zenravel.customer.android.presentation.utils.appmanager.AppUpdateManager
import com.zenravel.navigator.NavigationManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/** The app module: view models (viewModel) and the helpers they use (single), one line per definition. */
internal object KoinModulesAppModuleClosure : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.single<NavigationManager>(definition = KoinModulesAppModuleClosure1x29)
        module.single<LocationUtils>(definition = KoinModulesAppModuleClosure1x32)
        module.single<AppUpdateManager>(definition = KoinModulesAppModuleClosure1x33)
        module.viewModel(definition = KoinModulesAppModuleClosure1x1)
        module.viewModel(definition = KoinModulesAppModuleClosure1x2)
        module.viewModel(definition = KoinModulesAppModuleClosure1x3)
        module.viewModel(definition = KoinModulesAppModuleClosure1x4)
        module.viewModel(definition = KoinModulesAppModuleClosure1x7)
        module.viewModel(definition = KoinModulesAppModuleClosure1x5)
        module.viewModel(definition = KoinModulesAppModuleClosure1x8)
        module.viewModel(definition = KoinModulesAppModuleClosure1x9)
        module.viewModel(definition = KoinModulesAppModuleClosure1x18)
        module.viewModel(definition = KoinModulesAppModuleClosure1x21)
        module.viewModel(definition = KoinModulesAppModuleClosure1x25)
        module.viewModel(definition = KoinModulesAppModuleClosure1x6)
        module.viewModel(definition = KoinModulesAppModuleClosure1x11)
        module.viewModel(definition = KoinModulesAppModuleClosure1x12)
        module.viewModel(definition = KoinModulesAppModuleClosure1x13)
        module.viewModel(definition = KoinModulesAppModuleClosure1x14)
        module.viewModel(definition = KoinModulesAppModuleClosure1x15)
        module.viewModel(definition = KoinModulesAppModuleClosure1x16)
        module.factory<OrdersPagination>(definition = KoinModulesAppModuleClosure1x30)
        module.viewModel(definition = KoinModulesAppModuleClosure1x17)
        module.viewModel(definition = KoinModulesAppModuleClosure1x19)
        module.viewModel(definition = KoinModulesAppModuleClosure1x20)
        module.viewModel(definition = KoinModulesAppModuleClosure1x22)
        module.viewModel(definition = KoinModulesAppModuleClosure1x10)
        module.viewModel(definition = KoinModulesAppModuleClosure1x23)
        module.viewModel(definition = KoinModulesAppModuleClosure1x24)
        module.viewModel(definition = KoinModulesAppModuleClosure1x26)
        module.viewModel(definition = KoinModulesAppModuleClosure1x27)
        module.viewModel(definition = KoinModulesAppModuleClosure1x28)
        module.factory<TransactionsPagination>(definition = KoinModulesAppModuleClosure1x31)
    }
}

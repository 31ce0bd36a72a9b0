package com.zenravel.customer.android.di.modules

import com.zenravel.customer.android.presentation.ui.home.restaurants.favourites.FavouritesRestaurantsViewModel
import com.zenravel.customer.android.presentation.ui.home.search.SearchViewModel
import com.zenravel.customer.android.presentation.ui.webview.WebviewViewModel
import com.zenravel.customer.android.presentation.utils.LocationUtils
import com.zenravel.navigator.NavigationManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * The app module: view models (viewModel) and the helpers they use (single), one line per child
 * definition KoinModulesAppModuleClosure1xN, in N's order; a child joins when its view model compiles.
 */
internal object KoinModulesAppModuleClosure : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.viewModel<WebviewViewModel>(definition = KoinModulesAppModuleClosure1x8)
        module.viewModel<FavouritesRestaurantsViewModel>(definition = KoinModulesAppModuleClosure1x21)
        module.viewModel<SearchViewModel>(definition = KoinModulesAppModuleClosure1x25)
        module.single<NavigationManager>(definition = KoinModulesAppModuleClosure1x29)
        module.single<LocationUtils>(definition = KoinModulesAppModuleClosure1x32)
    }
}

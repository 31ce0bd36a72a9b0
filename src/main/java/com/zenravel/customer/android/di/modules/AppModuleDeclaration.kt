/*
 * Registers the app layer's Koin definitions into the module it is given: three shared helpers,
 * the screen view models and two pagination classes. Each call pairs a type with a definition
 * object, and that object's invoke later builds the instance from the scope. Registration only
 * records how to build; dependencies are resolved when an instance is requested, so the order of
 * these lines does not affect lookups.
 */
package com.zenravel.customer.android.di.modules

import com.zenravel.customer.android.presentation.ui.orderandhelp.pagination.OrdersPagination
import com.zenravel.customer.android.presentation.ui.orderandhelp.pagination.TransactionsPagination
import com.zenravel.customer.android.presentation.utils.LocationUtils
import com.zenravel.customer.android.presentation.utils.appmanager.AppUpdateManager
import com.zenravel.navigator.NavigationManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/** The app module: view models (viewModel) and the helpers they use (single, factory), one line per definition. */
internal object AppModuleDeclaration : (Module) -> Unit {

    override fun invoke(module: Module) {
        // single keeps one instance for the container's lifetime, so every consumer shares it. For
        // example, the LocationUtils handed to HomeViewModel is the same object each time a
        // HomeViewModel is built.
        module.single<NavigationManager>(definition = NavigationManagerDefinition)
        module.single<LocationUtils>(definition = LocationUtilsDefinition)
        module.single<AppUpdateManager>(definition = AppUpdateManagerDefinition)
        // viewModel infers the registered type from each definition's return type and ties every
        // instance to the Android ViewModel lifecycle of the screen that requests it.
        module.viewModel(definition = LoginViewModelDefinition)
        module.viewModel(definition = SplashViewModelDefinition)
        module.viewModel(definition = OtpViewModelDefinition)
        module.viewModel(definition = SignUpViewModelDefinition)
        module.viewModel(definition = CheckoutVMDefinition)
        module.viewModel(definition = HomeViewModelDefinition)
        module.viewModel(definition = WebviewViewModelDefinition)
        module.viewModel(definition = ProductDetailViewModelDefinition)
        module.viewModel(definition = MerchantCatalogueViewModelDefinition)
        module.viewModel(definition = FavouritesRestaurantsViewModelDefinition)
        module.viewModel(definition = SearchViewModelDefinition)
        module.viewModel(definition = AddressViewModelDefinition)
        module.viewModel(definition = MapLocationViewModelDefinition)
        module.viewModel(definition = SelectAddressViewModelDefinition)
        module.viewModel(definition = AddAddressViewModelDefinition)
        module.viewModel(definition = SearchAddressViewModelDefinition)
        module.viewModel(definition = MapViewModelDefinition)
        module.viewModel(definition = PickupAddressViewModelDefinition)
        // factory builds a fresh OrdersPagination on every get, so each call of the lambda handed
        // to OrderAndHelpViewModel yields a new pager.
        module.factory<OrdersPagination>(definition = OrdersPaginationDefinition)
        module.viewModel(definition = OrderAndHelpViewModelDefinition)
        module.viewModel(definition = OrderDetailsViewModelDefinition)
        module.viewModel(definition = UpcomingOrderViewModelDefinition)
        module.viewModel(definition = OrderRatingViewModelDefinition)
        module.viewModel(definition = ProfileViewModelDefinition)
        module.viewModel(definition = FeedbackViewModelDefinition)
        module.viewModel(definition = WalletViewModelDefinition)
        module.viewModel(definition = ReferViewModelDefinition)
        module.viewModel(definition = AccountViewModelDefinition)
        module.viewModel(definition = RewardsViewModelDefinition)
        // TransactionsPagination is a factory for the same reason; WalletViewModel fetches it
        // through its lambda.
        module.factory<TransactionsPagination>(definition = TransactionsPaginationDefinition)
    }
}

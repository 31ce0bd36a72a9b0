/*
 * Builds HomeViewModel from sixteen named scope lookups whose types are inferred from its
 * constructor.
 */
package com.zenravel.customer.android.di.modules

import com.zenravel.customer.android.presentation.ui.home.restaurants.HomeViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeViewModelDefinition : Function2<Scope, ParametersHolder, HomeViewModel> {
    /**
     * locationUtils resolves to the single LocationUtils registered in the app module, so it is
     * shared with every other holder of that type. The remaining arguments follow whatever kind of
     * definition their own types are registered with.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeViewModel =
        HomeViewModel(
            marketUseCase = scope.get(),
            bannerUseCase = scope.get(),
            savedLocation = scope.get(),
            currentLocationUpdateUseCase = scope.get(),
            locationUtils = scope.get(),
            userRepositoryImpl = scope.get(),
            remoteConfigRepository = scope.get(),
            upcomingOrderUseCase = scope.get(),
            chatIconVisibilityUseCase = scope.get(),
            getCartDataFromLocalStorageUseCase = scope.get(),
            getB2bConfigsUseCase = scope.get(),
            openChatSupportUseCase = scope.get(),
            clearCartUseCase = scope.get(),
            cartManager = scope.get(),
            analyticsController = scope.get(),
            getByteProConfigsUseCase = scope.get()
        )
}

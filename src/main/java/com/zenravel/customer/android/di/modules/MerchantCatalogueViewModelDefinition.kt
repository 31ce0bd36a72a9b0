/*
 * Builds MerchantCatalogueViewModel from nine scope lookups. They are the catalogue and favourite
 * use cases, two use cases from the firebase package for product labels and rating visibility, the
 * user repository, the local cart reader and analytics.
 */
package com.zenravel.customer.android.di.modules

import com.zenravel.customer.android.presentation.ui.home.restaurants.catelog.MerchantCatalogueViewModel
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.usecase.AddProductToFavourite
import com.zenravel.customer.domain.usecase.GetCataloguesUseCase
import com.zenravel.customer.domain.usecase.GetFavProductsUseCase
import com.zenravel.customer.domain.usecase.RemoveProductFromFavourite
import com.zenravel.customer.domain.usecase.checkout.GetCartDataFromLocalStorageUseCase
import com.zenravel.customer.firebase.analytics.AnalyticsController
import com.zenravel.customer.firebase.usecase.GetProductLabelsConfigsUseCase
import com.zenravel.customer.firebase.usecase.GetProductRatingVisibilityUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for MerchantCatalogueViewModel.
 */
internal object MerchantCatalogueViewModelDefinition : (Scope, ParametersHolder) -> MerchantCatalogueViewModel {
    /**
     * Each lookup names its type explicitly and its constructor parameter by name. The argument
     * list can therefore be reordered freely, but a renamed parameter or a changed type must be
     * mirrored here. Resolution happens each time Koin creates the view model, not at module
     * registration, so a missing definition surfaces only when a screen first asks for this view
     * model.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MerchantCatalogueViewModel {
        return MerchantCatalogueViewModel(
            catalogueUseCase = scope.get<GetCataloguesUseCase>(),
            productLabelsConfigsUseCase = scope.get<GetProductLabelsConfigsUseCase>(),
            userRepository = scope.get<IUserRepository>(),
            getCartDataFromLocalStorageUseCase = scope.get<GetCartDataFromLocalStorageUseCase>(),
            addProductToFavourite = scope.get<AddProductToFavourite>(),
            getFavProductUseCase = scope.get<GetFavProductsUseCase>(),
            removeProductFromFavourite = scope.get<RemoveProductFromFavourite>(),
            analyticsController = scope.get<AnalyticsController>(),
            getProductRatingVisibilityUseCase = scope.get<GetProductRatingVisibilityUseCase>()
        )
    }
}

/*
 * Wires ProductDetailViewModel to the add-to-cart use case, the user repository, CartManager, the
 * local cart reader and analytics, passed positionally in that order.
 */
package com.zenravel.customer.android.di.modules

import com.zenravel.customer.android.presentation.ui.home.restaurants.product.ProductDetailViewModel
import com.zenravel.customer.data.local.cart.CartManager
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.usecase.checkout.AddToCartUseCase
import com.zenravel.customer.domain.usecase.checkout.GetCartDataFromLocalStorageUseCase
import com.zenravel.customer.firebase.analytics.AnalyticsController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a [ProductDetailViewModel] from the dependencies registered in the given [Scope].
 */
internal object ProductDetailViewModelDefinition : (Scope, ParametersHolder) -> ProductDetailViewModel {
    /**
     * Explicit type arguments fix each lookup to one type. A change in the constructor's parameter
     * order between differing types therefore shows up as a compile error instead of a silent
     * swap. Koin resolves these at each view model creation, and a missing definition throws
     * there.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): ProductDetailViewModel =
        ProductDetailViewModel(
            scope.get<AddToCartUseCase>(),
            scope.get<IUserRepository>(),
            scope.get<CartManager>(),
            scope.get<GetCartDataFromLocalStorageUseCase>(),
            scope.get<AnalyticsController>()
        )
}

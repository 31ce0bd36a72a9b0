/*
 * Constructs FavouritesRestaurantsViewModel from a favourite-product filter use case, the user
 * repository, a removal use case and the local cart reader, each resolved without a qualifier.
 */
package com.zenravel.customer.android.di.modules

import com.zenravel.customer.android.presentation.ui.home.restaurants.favourites.FavouritesRestaurantsViewModel
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.usecase.GetFilteredFavProductsUseCase
import com.zenravel.customer.domain.usecase.RemoveProductFromFavourite
import com.zenravel.customer.domain.usecase.checkout.GetCartDataFromLocalStorageUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FavouritesRestaurantsViewModelDefinition : Function2<Scope, ParametersHolder, FavouritesRestaurantsViewModel> {
  /**
   * The arguments are positional and typed explicitly. If the constructor's parameter order
   * changes, this list must change with it, or compilation fails on the mismatched types.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): FavouritesRestaurantsViewModel =
      FavouritesRestaurantsViewModel(
          scope.get<GetFilteredFavProductsUseCase>(null, null),
          scope.get<IUserRepository>(null, null),
          scope.get<RemoveProductFromFavourite>(null, null),
          scope.get<GetCartDataFromLocalStorageUseCase>(null, null),
      )
}

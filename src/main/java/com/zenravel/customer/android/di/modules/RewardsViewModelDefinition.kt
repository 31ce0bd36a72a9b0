/*
 * Builds RewardsViewModel from four use cases: one fetches ByteProRewards, and the others upsert,
 * clear and read the ByteProPackage in the cart.
 */
package com.zenravel.customer.android.di.modules

import com.zenravel.customer.android.presentation.ui.bytepro.RewardsViewModel
import com.zenravel.customer.domain.usecase.ClearByteProPackageFromCartUsecase
import com.zenravel.customer.domain.usecase.GetByteProPackageFromCartUsecase
import com.zenravel.customer.domain.usecase.GetByteProRewardsUsecase
import com.zenravel.customer.domain.usecase.UpsertByteProPackageToCartUsecase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RewardsViewModelDefinition : Function2<Scope, ParametersHolder, RewardsViewModel> {
  /**
   * The arguments are positional, so the constructor order must be rewards, upsert, clear, get.
   * Each argument uses the default unqualified lookup.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): RewardsViewModel =
      RewardsViewModel(
          scope.get<GetByteProRewardsUsecase>(null, null),
          scope.get<UpsertByteProPackageToCartUsecase>(null, null),
          scope.get<ClearByteProPackageFromCartUsecase>(null, null),
          scope.get<GetByteProPackageFromCartUsecase>(null, null),
      )
}

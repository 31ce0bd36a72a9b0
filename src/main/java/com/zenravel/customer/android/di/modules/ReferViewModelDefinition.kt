/*
 * Creates a ReferViewModel that holds only the user info use case, resolved with no qualifier and
 * no parameters from the requesting scope.
 */
package com.zenravel.customer.android.di.modules

import com.zenravel.customer.android.presentation.ui.account.ReferViewModel
import com.zenravel.customer.domain.usecase.GetUserInfoUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReferViewModelDefinition : Function2<Scope, ParametersHolder, ReferViewModel> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ReferViewModel =
      ReferViewModel(
          scope.get<GetUserInfoUseCase>(null, null),
      )
}

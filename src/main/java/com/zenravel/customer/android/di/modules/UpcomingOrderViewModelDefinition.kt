/*
 * Builds UpcomingOrderViewModel from the upcoming order use case, chat support opening, the user
 * repository and rider details.
 */
package com.zenravel.customer.android.di.modules

import com.zenravel.customer.android.presentation.ui.orderandhelp.upcomingorder.UpcomingOrderViewModel
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.usecase.UpcomingOrderUseCase
import com.zenravel.customer.domain.usecase.UpcomingRiderDetailsUseCase
import com.zenravel.customer.domain.usecase.chatsupport.OpenChatSupportUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpcomingOrderViewModelDefinition : Function2<Scope, ParametersHolder, UpcomingOrderViewModel> {
  /**
   * The arguments are positional and must follow the constructor's order: upcoming order, chat
   * support, repository, then rider details. The nulls mean default unqualified lookups without
   * parameters.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): UpcomingOrderViewModel =
      UpcomingOrderViewModel(
          scope.get<UpcomingOrderUseCase>(null, null),
          scope.get<OpenChatSupportUseCase>(null, null),
          scope.get<IUserRepository>(null, null),
          scope.get<UpcomingRiderDetailsUseCase>(null, null),
      )
}

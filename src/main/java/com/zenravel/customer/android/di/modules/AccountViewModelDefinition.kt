/*
 * Builds an AccountViewModel for Koin by resolving three use cases from the requesting scope and
 * passing them positionally.
 */
package com.zenravel.customer.android.di.modules

import com.zenravel.customer.android.presentation.ui.account.AccountViewModel
import com.zenravel.customer.domain.usecase.GetUserInfoUseCase
import com.zenravel.customer.domain.usecase.chatsupport.ChatIconVisibilityUseCase
import com.zenravel.customer.domain.usecase.chatsupport.OpenChatSupportUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccountViewModelDefinition : Function2<Scope, ParametersHolder, AccountViewModel> {
  /**
   * The explicit nulls mean no qualifier and no injection parameters, so each lookup takes the
   * unqualified definition. The argument order must follow the constructor's parameter order.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): AccountViewModel =
      AccountViewModel(
          scope.get<GetUserInfoUseCase>(null, null),
          scope.get<OpenChatSupportUseCase>(null, null),
          scope.get<ChatIconVisibilityUseCase>(null, null),
      )
}

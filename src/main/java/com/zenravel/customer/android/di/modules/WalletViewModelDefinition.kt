/*
 * Builds WalletViewModel from the transaction history use case, the user repository and a lambda
 * that produces TransactionsPagination.
 */
package com.zenravel.customer.android.di.modules

import com.zenravel.customer.android.presentation.ui.account.WalletViewModel
import com.zenravel.customer.android.presentation.ui.orderandhelp.pagination.TransactionsPagination
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.usecase.WalletTransactionHistoryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WalletViewModelDefinition : Function2<Scope, ParametersHolder, WalletViewModel> {
  /**
   * The third argument is a function, not an instance. Each call looks up TransactionsPagination
   * anew, and because it is a factory, each call returns a fresh pager.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): WalletViewModel =
      WalletViewModel(
          scope.get<WalletTransactionHistoryUseCase>(null, null),
          scope.get<IUserRepository>(null, null),
          { scope.get<TransactionsPagination>(null, null) },
      )
}

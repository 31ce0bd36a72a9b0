/*
 * Koin definition that builds a WalletTransactionHistoryUseCase from the IHomeFragmentRepository
 * in the scope, resolved by its type alone; the caller's parameters play no part in the result.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.home.IHomeFragmentRepository
import com.zenravel.customer.domain.usecase.WalletTransactionHistoryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WalletTransactionHistoryUseCaseDefinition : Function2<Scope, ParametersHolder, WalletTransactionHistoryUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WalletTransactionHistoryUseCase  =
        WalletTransactionHistoryUseCase(scope.get<IHomeFragmentRepository>())
}

package com.zenravel.customer.di

import com.zenravel.customer.data.repository.home.IHomeFragmentRepository
import com.zenravel.customer.domain.usecase.WalletTransactionHistoryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModuleUseCaseModuleClosure1x48 : Function2<Scope, ParametersHolder, WalletTransactionHistoryUseCase> {
    override fun invoke(_scope: Scope, it: ParametersHolder): WalletTransactionHistoryUseCase  =
        WalletTransactionHistoryUseCase(_scope.get<IHomeFragmentRepository>())
}

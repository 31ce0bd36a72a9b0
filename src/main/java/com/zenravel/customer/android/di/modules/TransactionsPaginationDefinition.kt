/*
 * Creates TransactionsPagination with a repository whose type is inferred from the respository
 * parameter. As a factory, every get, including each call of WalletViewModel's lambda, gives a new
 * pager.
 */
package com.zenravel.customer.android.di.modules

import com.zenravel.customer.android.presentation.ui.orderandhelp.pagination.TransactionsPagination

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TransactionsPaginationDefinition : Function2<Scope, ParametersHolder, TransactionsPagination> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TransactionsPagination =
        TransactionsPagination(respository = scope.get())
}

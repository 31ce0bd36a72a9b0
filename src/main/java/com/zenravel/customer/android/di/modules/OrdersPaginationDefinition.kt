/*
 * Creates OrdersPagination with a repository whose type is inferred from the constructor's
 * respository parameter. As a factory, it gives every request a new instance.
 */
package com.zenravel.customer.android.di.modules

import com.zenravel.customer.android.presentation.ui.orderandhelp.pagination.OrdersPagination

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrdersPaginationDefinition : Function2<Scope, ParametersHolder, OrdersPagination> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrdersPagination =
        OrdersPagination(respository = scope.get())
}

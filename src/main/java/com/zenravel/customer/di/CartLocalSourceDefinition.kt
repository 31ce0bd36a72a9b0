/*
 * Koin definition binding ICartLocalSource to CartLocalSourceImpl.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.local.datastore.sources.CartLocalSourceImpl
import com.zenravel.customer.data.local.datastore.sources.ICartLocalSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CartLocalSourceDefinition : (Scope, ParametersHolder) -> ICartLocalSource {
    /**
     * CartLocalSourceImpl is referenced without a constructor call, so every invocation returns
     * the same object instance.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ICartLocalSource  =
            CartLocalSourceImpl
}

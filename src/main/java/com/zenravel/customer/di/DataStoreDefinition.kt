/*
 * Koin definition wrapping the AndroidX Preferences DataStore in the app's own DataStore type
 * through DataStoreImpl.
 */
package com.zenravel.customer.di

import androidx.datastore.preferences.core.Preferences
import com.zenravel.customer.data.local.datastore.DataStore
import com.zenravel.customer.data.local.datastore.DataStoreImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DataStoreDefinition : (Scope, ParametersHolder) -> DataStore {
    /**
     * The fully qualified AndroidX type is needed because the imported name DataStore refers to
     * the app's interface.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DataStore =
        DataStoreImpl(scope.get<androidx.datastore.core.DataStore<Preferences>>())
}

/*
 * Creates LocationUtils with the Android context given to Koin at startup. androidContext() throws
 * if Koin was started without one, so this definition fails in that case.
 */
package com.zenravel.customer.android.di.modules

import com.zenravel.customer.android.presentation.utils.LocationUtils

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LocationUtilsDefinition : Function2<Scope, ParametersHolder, LocationUtils> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LocationUtils =
        LocationUtils(context = scope.androidContext())
}

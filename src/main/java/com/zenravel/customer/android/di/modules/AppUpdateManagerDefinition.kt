/*
 * Builds an AppUpdateManager with its no-argument constructor. Because it is registered as single,
 * this one object is what SplashViewModel receives.
 */
package com.zenravel.customer.android.di.modules

import com.zenravel.customer.android.presentation.utils.appmanager.AppUpdateManager

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppUpdateManagerDefinition : Function2<Scope, ParametersHolder, AppUpdateManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppUpdateManager =
        AppUpdateManager()
}

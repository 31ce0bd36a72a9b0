/*
 * Creates a NavigationManager with no arguments. The app module registers it as single, so every
 * class that injects it shares this one instance.
 */
package com.zenravel.customer.android.di.modules

import com.zenravel.navigator.NavigationManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NavigationManagerDefinition : Function2<Scope, ParametersHolder, NavigationManager> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): NavigationManager = NavigationManager(
  )
}

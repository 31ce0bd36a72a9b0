/*
 * Koin factory function that builds a WebviewViewModel; each call returns a new instance and
 * ignores the scope and parameters.
 */
package com.zenravel.customer.android.di.modules

import com.zenravel.customer.android.presentation.ui.webview.WebviewViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WebviewViewModelDefinition : Function2<Scope, ParametersHolder, WebviewViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WebviewViewModel =
        WebviewViewModel()
}

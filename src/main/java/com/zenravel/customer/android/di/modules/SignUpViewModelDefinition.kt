/*
 * Creates SignUpViewModel from four positional scope lookups whose types are inferred from the
 * constructor. Each position resolves whatever type that parameter declares.
 */
package com.zenravel.customer.android.di.modules

import com.zenravel.customer.android.presentation.ui.auth.signup.SignUpViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SignUpViewModelDefinition : Function2<Scope, ParametersHolder, SignUpViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SignUpViewModel =
        SignUpViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
